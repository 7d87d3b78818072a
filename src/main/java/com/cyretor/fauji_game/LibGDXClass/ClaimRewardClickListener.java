/*
 * Handles the claim button of a reward dialog. It adds the launcher's pending diamond and coin
 * rewards to the saved totals, records a better score, and then closes the dialog and resumes the
 * game in launch mode 0.
 */
package com.cyretor.fauji_game.LibGDXClass;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class ClaimRewardClickListener implements View.OnClickListener {

    final AndroidLauncher launcher;
    final AlertDialog dialog;

    ClaimRewardClickListener(AndroidLauncher androidLauncher, AlertDialog alertDialog) {
        this.launcher = androidLauncher;
        this.dialog = alertDialog;
    }

    public void onClick(View v) {

        this.launcher.saveData.setUserObtainDiamond(this.launcher.saveData.getUserObtainDiamond() + this.launcher.diamondReward);
        this.launcher.saveData.setUserObtainCoin(this.launcher.saveData.getUserObtainCoin() + this.launcher.coinReward);
        // Only a strictly higher score replaces the saved best: a score of 120 against a saved 120
        // leaves it unchanged.
        if (this.launcher.score > this.launcher.saveData.getLevelHighestScore()) {
            this.launcher.saveData.setLevelHighestScore(this.launcher.score);
        }
        // Both launcher flags are set before the dismiss and resume calls, so those calls see the
        // updated launcher state.
        this.launcher.suppressPause = true;
        this.launcher.dialogShowing = false;
        this.dialog.dismiss();
        this.launcher.resumeWithLaunchMode(0);
    }
}
