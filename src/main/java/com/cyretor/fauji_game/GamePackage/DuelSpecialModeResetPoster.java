/*
 * When run, schedules a DuelSpecialModeResetTask half a second later on the calling thread's
 * Looper to clear the duel view's special mode.
 */
package com.cyretor.fauji_game.GamePackage;

import android.os.Handler;

class DuelSpecialModeResetPoster
        implements Runnable {
    @Override
    public void run() {
        new Handler().postDelayed(new DuelSpecialModeResetTask(this), 500L);
    }

    DuelSpecialModeResetPoster(NewDualGameView newDualGameView) {
        this.view = newDualGameView;
    }

    final NewDualGameView view;
}
