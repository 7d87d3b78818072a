package com.cyretor.fauji_game.GamePackage;

import android.os.Handler;

class DelayedDualBallResetPoster
        implements Runnable {
    @Override
    public void run() {
        // Schedules the explosion and freeze reset 500 ms out on the calling thread's looper.
        new Handler().postDelayed(new DelayedDualBallResetTask(this), 500L);
    }

    DelayedDualBallResetPoster(GameView gameView) {
        this.view = gameView;
    }

    final GameView view;
}
