/*
 * When run, schedules a DelayedExplosionModeResetTask half a second later on the calling thread's
 * Looper to clear the view's explosion state.
 */
package com.cyretor.fauji_game.GamePackage;

import android.os.Handler;

class DelayedExplosionModeResetPoster
        implements Runnable {
    @Override
    public void run() {
        new Handler().postDelayed(new DelayedExplosionModeResetTask(this), 500L);
    }

    DelayedExplosionModeResetPoster(GameView gameView) {
        this.view = gameView;
    }

    final GameView view;
}
