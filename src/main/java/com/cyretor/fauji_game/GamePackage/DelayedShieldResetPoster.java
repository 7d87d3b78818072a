package com.cyretor.fauji_game.GamePackage;

import android.os.Handler;

class DelayedShieldResetPoster
        implements Runnable {
    @Override
    public void run() {
        // Schedules the bonus offset reset 15 seconds out on the calling thread's looper.
        new Handler().postDelayed(new ShieldResetTask(this), 15000L);
    }

    DelayedShieldResetPoster(GameView gameView) {
        this.view = gameView;
    }

    final GameView view;
}
