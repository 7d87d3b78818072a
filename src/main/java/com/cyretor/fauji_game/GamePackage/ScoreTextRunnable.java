package com.cyretor.fauji_game.GamePackage;

/**
 * Sets bonus coins and their label together, so the field and text stay in step.
 */
class ScoreTextRunnable implements Runnable  {

    final NewDualGameActivity activity;
    final int value;

    ScoreTextRunnable(NewDualGameActivity activity, int arg1) {
        this.activity=activity;
        this.value=arg1;
    }
    public void run() {
        activity.bonusCoins = value;
        activity.coinCountView.setText(""+activity.bonusCoins);
    }
}
