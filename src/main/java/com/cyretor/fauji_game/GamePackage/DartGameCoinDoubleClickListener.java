/*
 * Handles the coin-doubling tap. The first tap with a loaded rewarded video marks the shared
 * one-element doubled array, shows the video and records coins as the activity's pendingCoins.
 * With no video loaded, the tap only starts a load. Once the coins are doubled, it shows a toast
 * instead.
 */
package com.cyretor.fauji_game.GamePackage;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class DartGameCoinDoubleClickListener implements View.OnClickListener {
    final NewGameActivity activity;
    final boolean[] doubled;
    final int coins;
    final Activity context;

    DartGameCoinDoubleClickListener(NewGameActivity activity, boolean[] doubled, int coins, Activity context) {
        this.activity = activity;
        this.doubled = doubled;
        this.coins = coins;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Log.e("ksdfjhjsdfsd", "show coin double click");
        if (!doubled[0]) {
            if (activity.rewardedVideoAd.isLoaded()) {
                doubled[0] = true;
                activity.rewardedVideoAd.show();
                activity.pendingCoins = coins;
            } else {
                activity.loadRewardedAd();
            }
        } else {
            Toast.makeText(context, "Already doubled the coins",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
