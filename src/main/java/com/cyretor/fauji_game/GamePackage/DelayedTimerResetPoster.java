package com.cyretor.fauji_game.GamePackage;

import android.os.Handler;

class DelayedTimerResetPoster
        implements Runnable {
    @Override
    public void run() {
        // Schedules the timer reset 15 seconds out on the calling thread's looper.
        new Handler().postDelayed(new DelayedTimerResetTask(this), 15000L);
    }

    DelayedTimerResetPoster(NewDualGameView newDualGameView) {
        this.view = newDualGameView;
    }

    final NewDualGameView view;
}
