/*
 * When run, schedules a CatchMarginResetTask 15 seconds later on the calling thread's Looper,
 * which then clears the view's catchMargin.
 */
package com.cyretor.fauji_game.GamePackage;

import android.os.Handler;

class DelayedCatchMarginResetPoster
        implements Runnable {
    @Override
    public void run() {
        new Handler().postDelayed(new CatchMarginResetTask(this), 15000L);
    }

    DelayedCatchMarginResetPoster(GameView gameView) {
        this.view = gameView;
    }

    final GameView view;
}
