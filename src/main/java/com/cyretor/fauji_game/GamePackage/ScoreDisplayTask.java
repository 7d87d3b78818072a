package com.cyretor.fauji_game.GamePackage;

class ScoreDisplayTask
        implements Runnable {
    ScoreDisplayTask(NewGameActivity newGameActivity, int value) {
        this.activity = newGameActivity;
        this.value = value;
    }

    final NewGameActivity activity;
    final int value;

    @Override
    public void run() {
        activity.bonusDiamonds = value;
        activity.diamondCountText.setText(activity.bonusDiamonds + "");
    }
}
