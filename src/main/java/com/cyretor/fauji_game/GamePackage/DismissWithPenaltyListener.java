/*
 * Passes -50 to the user session's setUserOpenAppCount and then dismisses the dialog this listener
 * was built with.
 */
package com.cyretor.fauji_game.GamePackage;

import android.app.AlertDialog;
import android.view.View;

class DismissWithPenaltyListener implements View.OnClickListener {
    final NewDualGameActivity activity;
    final AlertDialog dialog;

    DismissWithPenaltyListener(NewDualGameActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.userSession.setUserOpenAppCount(-50);
        dialog.dismiss();
    }
}
