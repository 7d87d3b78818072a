/*
 * Sets the activity's bonusCoins to the given value, replacing rather than adding to it, and shows
 * that value in coinCountText. Because it touches a TextView, it must run on the UI thread.
 */
package com.cyretor.fauji_game.GamePackage;

import android.widget.TextView;

class CoinCountUpdater implements Runnable {
    final NewGameActivity activity;

    final int value;

    CoinCountUpdater(NewGameActivity activity, int value) {
        this.activity = activity;
        this.value = value;
    }

    public void run() {
        this.activity.bonusCoins = this.value;
        TextView coinText = this.activity.coinCountText;
        StringBuilder builder = new StringBuilder();
        builder.append("");
        builder.append(this.activity.bonusCoins);
        coinText.setText(builder.toString());
    }
}
