package com.cyretor.fauji_game.Activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyretor.fauji_game.home.HomeFragment;

/**
 * This class handles the event on daily reward collecting activity.
 */
class DialogOptionClickListener implements View.OnClickListener {
    final MainActivity activity;
    final boolean isDiamond;
    final int amount;
    final int dayIndex;
    final AlertDialog dialog;

    DialogOptionClickListener(MainActivity activity, boolean isDiamond, int amount, int dayIndex, AlertDialog dialog) {
        this.activity = activity;
        this.isDiamond = isDiamond;
        this.amount = amount;
        this.dayIndex = dayIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // True adds the amount to diamonds, false adds it to coins; each click credits only one of
        // them.
        if (isDiamond) {
            activity.gameSettings.setUserObtainDiamond(amount + activity.gameSettings.getUserObtainDiamond());
        } else {
            activity.gameSettings.setUserObtainCoin(amount + activity.gameSettings.getUserObtainCoin());
        }
        // Records the collected day as dayIndex plus one, so collecting dayIndex 0 stores 1.
        activity.gameSettings.setUserDailyRewardCollected(dayIndex + 1);
        dialog.dismiss();
        // Only the home screen is refreshed so its displayed counts match the new totals.
        if (activity.currentFragment instanceof HomeFragment) {
            ((HomeFragment) activity.currentFragment).refreshCounts();
        }
    }
}
