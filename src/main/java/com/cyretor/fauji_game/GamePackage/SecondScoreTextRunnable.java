package com.cyretor.fauji_game.GamePackage;

/**
 * Sets the diamond count and its label together.
 */
class SecondScoreTextRunnable implements Runnable  {

    final NewDualGameActivity activity;
    final int value;

    SecondScoreTextRunnable(NewDualGameActivity activity, int arg1) {
        this.activity=activity;
        this.value=arg1;
    }
    public void run() {
        activity.diamondCount = value;
        activity.diamondCountView.setText(""+activity.diamondCount);
    }
}
