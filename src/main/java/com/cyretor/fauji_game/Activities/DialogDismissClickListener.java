/*
 * Dismisses its AlertDialog on click and nothing else. Unlike DialogExitClickListener, it leaves
 * MainActivity running, so the user stays in the app.
 */
package com.cyretor.fauji_game.Activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DialogDismissClickListener implements View.OnClickListener {

    final MainActivity activity;
    final AlertDialog dialog;

    DialogDismissClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
