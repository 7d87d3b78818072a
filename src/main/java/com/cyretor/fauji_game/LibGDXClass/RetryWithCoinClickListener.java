package com.cyretor.fauji_game.LibGDXClass;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyretor.fauji_game.GameConfig;

class RetryWithCoinClickListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final AlertDialog dialog;

    RetryWithCoinClickListener(AndroidLauncher launcher, AlertDialog dialog) {
        this.launcher = launcher;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        launcher.dialogShowing = false;
        // retryCoinCost is subtracted with no check here; the dialog only shows this button when
        // the balance covers it.
        launcher.saveData.setUserObtainCoin(launcher.saveData.getUserObtainCoin() -
                GameConfig.retryCoinCost);
        dialog.dismiss();
        // onResume runs before the game resumes so any pending reward or pause check is handled
        // first.
        launcher.onResume();
        launcher.dartGame.resume();
    }
}
