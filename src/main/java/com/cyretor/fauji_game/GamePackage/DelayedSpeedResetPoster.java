package com.cyretor.fauji_game.GamePackage;

import android.os.Handler;

class DelayedSpeedResetPoster
        implements Runnable {
    @Override
    public void run() {
        // Schedules the extra fall step reset 15 seconds out on the calling thread's looper.
        new Handler().postDelayed(new DelayedSpeedResetTask(this), 15000L);
    }

    /**
     * Each run schedules its own reset: runs at 0 s and 5 s reset at 15 s and 20 s.
     */
    DelayedSpeedResetPoster(GameView gameView) {
        this.view = gameView;
    }

    final GameView view;
}
