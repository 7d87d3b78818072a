/*
 * Retry button. It clears isDialogShowing and dismisses the dialog before restarting at the
 * unchanged currentLevel.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class RetryLevelDialogListener implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    RetryLevelDialogListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.isDialogShowing = false;
        dialog.dismiss();
        activity.restartLevel(NewGameActivity.currentLevel);
    }
}
