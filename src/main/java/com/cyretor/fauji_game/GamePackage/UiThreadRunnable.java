package com.cyretor.fauji_game.GamePackage;

/**
 * Posts the level completed dialog to the UI thread with no delay.
 */
class UiThreadRunnable implements Runnable  {

    final NewGameActivity activity;

    UiThreadRunnable(NewGameActivity activity) {
        this.activity=activity;
    }

    public void run() {
        activity.runOnUiThread(new UiRunnable(this));
    }
}
