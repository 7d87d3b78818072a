package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.cyretor.fauji_game.GameConfig;

class DelayedAmmoResetTask
        implements Runnable {
    DelayedAmmoResetTask(DelayedAmmoResetPoster poster) {
        this.poster = poster;
    }

    final DelayedAmmoResetPoster poster;

    @Override
    public void run() {
        poster.view.speedBonus = 0;
        Log.e("dshkjfsf","reset variable value "+GameConfig.extraFallStep);
    }
}
