/*
 * When run, schedules a FireBoosterResetTask 15 seconds later on the calling thread's Looper,
 * which then zeroes the view's fireBoosterExtra.
 */
package com.cyretor.fauji_game.GamePackage;

import android.os.Handler;

class DelayedFireBoosterResetPoster
        implements Runnable {
    @Override
    public void run() {
        new Handler().postDelayed(new FireBoosterResetTask(this), 15000L);
    }

    DelayedFireBoosterResetPoster(GameView gameView) {
        this.view = gameView;
    }

    final GameView view;
}
