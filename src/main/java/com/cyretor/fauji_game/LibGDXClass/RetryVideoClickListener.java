/*
 * Closes the game-over dialog and shows the rewarded video if one is still loaded, otherwise only
 * closing the dialog; offeredBonus is not set here.
 */
package com.cyretor.fauji_game.LibGDXClass;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class RetryVideoClickListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final AlertDialog dialog;

    RetryVideoClickListener(AndroidLauncher launcher, AlertDialog dialog) {
        this.launcher = launcher;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        launcher.dialogShowing = false;
        dialog.dismiss();
        if (launcher.rewardedVideoAd.isLoaded()) {
            launcher.rewardedVideoAd.show();
        }
    }
}
