/*
 * Dismisses its AlertDialog and then finishes MainActivity. The dialog is closed before the
 * activity that owns its window is torn down.
 */
package com.cyretor.fauji_game.Activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DialogExitClickListener implements View.OnClickListener {

    final MainActivity activity;
    final AlertDialog dialog;

    DialogExitClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
