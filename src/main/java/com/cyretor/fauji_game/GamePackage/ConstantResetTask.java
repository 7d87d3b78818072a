package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.cyretor.fauji_game.GameConfig;

class ConstantResetTask
        implements Runnable {
    ConstantResetTask(DelayedConstantResetPoster delayedConstantResetPoster) {
        this.poster = delayedConstantResetPoster;
    }

    final DelayedConstantResetPoster poster;

    @Override
    public void run() {
        com.cyretor.fauji_game.GameConfig.extraFallStep = 0;
        Log.e("dshkjfsf","reset variable value "+GameConfig.extraFallStep);
    }
}
