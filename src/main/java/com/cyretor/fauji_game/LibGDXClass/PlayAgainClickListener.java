/*
 * Banks the finished game's diamonds, coins and best score into the preferences, then restarts the
 * same level.
 */
package com.cyretor.fauji_game.LibGDXClass;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyretor.fauji_game.AppPreferences;

class PlayAgainClickListener implements View.OnClickListener {
    final AndroidLauncher launcher;
    final AlertDialog dialog;

    PlayAgainClickListener(AndroidLauncher launcher, AlertDialog dialog) {
        this.launcher = launcher;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppPreferences saveData = launcher.saveData;
        // diamondReward goes into diamonds and coinReward into coins, as the game callbacks fill
        // them.
        saveData.setUserObtainDiamond(saveData.getUserObtainDiamond() +
                launcher.diamondReward);
        saveData.setUserObtainCoin(saveData.getUserObtainCoin() +
                launcher.coinReward);

        // Keeps the larger score, so 1200 against a stored 900 is saved and 800 is not.
        if (launcher.score > launcher.saveData.getLevelHighestScore()) {
            launcher.saveData.setLevelHighestScore(launcher.score);
        }

        // Cleared before selectLevel, which calls onResume and must not re-enter the pause path.
        launcher.dialogShowing = false;
        dialog.dismiss();
        launcher.selectLevel(AndroidLauncher.currentLevel);
    }
}
