/*
 * Next-level button. Below level 800 it restarts at the next level; from 800 on it shows the
 * credits. For example, currentLevel 799 restarts at 800, and 800 goes to the credits.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class NextLevelDialogListener implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    NextLevelDialogListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (NewGameActivity.currentLevel < 800) {
            activity.restartLevel(NewGameActivity.currentLevel + 1);
        } else {
            activity.goToLastCreditScreen();
        }
    }
}
