package com.cyretor.fauji_game.GamePackage;

import android.os.Handler;

class DelayedStaticResetPoster
        implements Runnable {
    @Override
    public void run() {
        // Schedules the global stage reset 15 seconds out on the calling thread's looper.
        new Handler().postDelayed(new DelayedStaticResetTask(this), 15000L);
    }

    DelayedStaticResetPoster(GameView gameView) {
        this.view = gameView;
    }

    final GameView view;
}
