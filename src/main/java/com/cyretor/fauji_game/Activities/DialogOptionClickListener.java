package com.cyretor.fauji_game.Activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyretor.fauji_game.home.HomeFragment;

/**
 * This class handles the event on daily reward collecting activity.
 */
class DialogOptionClickListener implements View.OnClickListener {
    final MainActivity activity;
    final boolean isForward;
    final int offset;
    final int index;
    final AlertDialog dialog;

    DialogOptionClickListener(MainActivity activity, boolean isForward, int offset, int index, AlertDialog dialog) {
        this.activity = activity;
        this.isForward = isForward;
        this.offset = offset;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // True adds the offset to diamonds, false adds it to coins; each click credits only one of
        // them.
        if (isForward) {
            activity.gameSettings.setUserObtainDiamond(offset + activity.gameSettings.getUserObtainDiamond());
        } else {
            activity.gameSettings.setUserObtainCoin(offset + activity.gameSettings.getUserObtainCoin());
        }
        // Records the collected day as index plus one, so collecting index 0 stores 1.
        activity.gameSettings.setUserDailyRewardCollected(index + 1);
        dialog.dismiss();
        // Only the home screen is refreshed so its displayed counts match the new totals.
        if (activity.currentFragment instanceof HomeFragment) {
            ((HomeFragment) activity.currentFragment).refreshCounts();
        }
    }
}
