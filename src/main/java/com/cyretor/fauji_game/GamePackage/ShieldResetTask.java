package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.cyretor.fauji_game.GameConfig;

class ShieldResetTask
        implements Runnable {
    ShieldResetTask(DelayedShieldResetPoster delayedShieldResetPoster) {
        this.poster = delayedShieldResetPoster;
    }

    final DelayedShieldResetPoster poster;

    @Override
    public void run() {
        poster.view.fireBoosterExtra = 0;
        Log.e("dshkjfsf","reset variable value "+GameConfig.extraFallStep);
    }
}
