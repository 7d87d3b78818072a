/*
 * Sets the activity's bonusCoins to a fixed value and shows it in coinCountView. It touches a
 * view, so it has to run on the UI thread.
 */
package com.cyretor.fauji_game.GamePackage;

class BonusCoinsRunnable implements Runnable  {

    final NewDualGameActivity activity;
    final int value;

    BonusCoinsRunnable(NewDualGameActivity activity, int value) {
        this.activity=activity;
        this.value=value;
    }
    public void run() {
        activity.bonusCoins = value;
        activity.coinCountView.setText(""+activity.bonusCoins);
    }
}
