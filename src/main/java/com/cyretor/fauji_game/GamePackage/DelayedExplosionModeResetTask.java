/*
 * Runs half a second after DelayedExplosionModeResetPoster and clears both explosionMode and
 * explodeBallId on that poster's GameView, so the two are reset together. It then logs
 * GameConfig.extraFallStep unchanged.
 */
package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.cyretor.fauji_game.GameConfig;

class DelayedExplosionModeResetTask
        implements Runnable {
    DelayedExplosionModeResetTask(DelayedExplosionModeResetPoster explosionModeResetPoster) {
        this.poster = explosionModeResetPoster;
    }

    final DelayedExplosionModeResetPoster poster;

    @Override
    public void run() {
        poster.view.explosionMode = 0;
        poster.view.explodeBallId = 0;
        Log.e("dshkjfsf","reset variable value "+GameConfig.extraFallStep);
    }
}
