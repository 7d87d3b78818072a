package com.cyretor.fauji_game.GamePackage;

import android.os.Handler;

/**
 * Schedules DuelDamageResetTask, which clears damageBonus. Each run posts one more reset.
 */
class DuelDamageResetPoster
        implements Runnable {
    @Override
    public void run() {
        // Schedules the damage reset 15 seconds out on the calling thread's looper.
        new Handler().postDelayed(new DuelDamageResetTask(this), 15000L);
    }

    DuelDamageResetPoster(NewDualGameView newDualGameView) {
        this.view = newDualGameView;
    }

    final NewDualGameView view;
}
