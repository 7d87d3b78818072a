package com.cyretor.fauji_game.GamePackage;

import android.os.Handler;

/**
 * Each run posts its own reset, so several runs give several resets of the same global value.
 */
class DuelSpeedResetPoster
        implements Runnable {
    @Override
    public void run() {
        // Schedules the extra fall step reset 15 seconds out on the calling thread's looper.
        new Handler().postDelayed(new DuelSpeedResetTask(this), 15000L);
    }

    DuelSpeedResetPoster(NewDualGameView newDualGameView) {
        this.view = newDualGameView;
    }

    final NewDualGameView view;
}
