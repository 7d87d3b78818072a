/*
 * First link of a three-step chain. A Handler waits 500 ms, then DelayedUiRunnable switches to the
 * UI thread and UiPostRunnable opens the dialog.
 */
package com.cyretor.fauji_game.GamePackage;

import android.os.Handler;

/**
 * Schedules the level completed dialog 500 ms later.
 */
class DelayedPostRunnable implements Runnable  {

    final NewGameActivity activity;

    DelayedPostRunnable(NewGameActivity activity) {
        this.activity=activity;
    }

    public void run() {
        // new Handler() binds to the calling thread's Looper, so run must be called on a thread
        // that has one.
        new Handler().postDelayed(new DelayedUiRunnable(this),500);
    }
}
