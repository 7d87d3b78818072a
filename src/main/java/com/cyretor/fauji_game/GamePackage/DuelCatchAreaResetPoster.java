package com.cyretor.fauji_game.GamePackage;

import android.os.Handler;

/**
 * Only schedules the reset; DuelCatchAreaResetTask is what clears arrowOffset once the delay ends.
 */
class DuelCatchAreaResetPoster
        implements Runnable {
    @Override
    public void run() {
        // Schedules the catch area reset 15 seconds out on the calling thread's looper.
        new Handler().postDelayed(new DuelCatchAreaResetTask(this), 15000L);
    }

    DuelCatchAreaResetPoster(NewDualGameView newDualGameView) {
        this.view = newDualGameView;
    }

    final NewDualGameView view;
}
