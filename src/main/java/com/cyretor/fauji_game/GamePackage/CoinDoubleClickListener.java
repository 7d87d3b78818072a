/*
 * Handles the double-coins button. It shows a rewarded video at most once per flag and stores the
 * coins to double in extraCoins.
 */
package com.cyretor.fauji_game.GamePackage;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class CoinDoubleClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;

    /**
     * A one-element array, so the doubled flag is shared with the code that created the listener
     * and persists between clicks.
     */
    final boolean[] coinsDoubled;

    final int coins;
    final Activity context;

    CoinDoubleClickListener(NewDualGameActivity activity, boolean[] coinsDoubled, int coins, Activity context) {
        this.activity = activity;
        this.coinsDoubled = coinsDoubled;
        this.coins = coins;
        this.context = context;
    }

    public void onClick(View view) {
        Log.e("ksdfjhjsdfsd","show coin double click");

        if (!this.coinsDoubled[0]) {
            if (this.activity.rewardedVideoAd.isLoaded()) {
                this.coinsDoubled[0] = true;
                this.activity.rewardedVideoAd.show();
                this.activity.extraCoins = this.coins;
                return;
            }
            // If the ad is not ready, the flag stays false and a load is started, so a later click
            // can try again.
            this.activity.loadRewardedAd();
        } else {
            Toast.makeText(this.context, "Already doubled the coins", Toast.LENGTH_SHORT).show();
        }
    }
}
