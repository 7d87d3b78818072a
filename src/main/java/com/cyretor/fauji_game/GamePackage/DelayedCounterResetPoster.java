package com.cyretor.fauji_game.GamePackage;

import android.os.Handler;

class DelayedCounterResetPoster
        implements Runnable {
    @Override
    public void run() {
        // Schedules the target offset reset 15 seconds out on the calling thread's looper.
        new Handler().postDelayed(new CounterResetTask(this), 15000L);
    }

    DelayedCounterResetPoster(GameView gameView) {
        this.view = gameView;
    }

    final GameView view;
}
