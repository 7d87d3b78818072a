package com.cyretor.fauji_game.GamePackage;

import android.os.Handler;

class DelayedAmmoResetPoster
        implements Runnable {
    @Override
    public void run() {
        // Schedules the ammo reset 15 seconds out on the calling thread's looper.
        new Handler().postDelayed(new DelayedAmmoResetTask(this), 15000L);
    }

    DelayedAmmoResetPoster(NewDualGameView newDualGameView) {
        this.view = newDualGameView;
    }

    final NewDualGameView view;
}
