/*
 * Handles the retry button on the pause dialog. It clears isPauseDialogShown, dismisses the
 * dialog, then resumes the game, in that order.
 */
package com.cyretor.fauji_game.GamePackage;

import android.app.AlertDialog;
import android.view.View;

class RetryDialogClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;
    final AlertDialog dialog;

    RetryDialogClickListener(NewDualGameActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.activity.isPauseDialogShown = false;
        this.dialog.dismiss();
        this.activity.resumeGame();
    }
}
