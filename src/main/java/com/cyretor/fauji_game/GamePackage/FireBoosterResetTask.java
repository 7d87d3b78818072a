/*
 * Runs 15 seconds after DelayedFireBoosterResetPoster and sets fireBoosterExtra on that poster's
 * GameView back to 0. It then logs GameConfig.extraFallStep, which it does not touch.
 */
package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.cyretor.fauji_game.GameConfig;

class FireBoosterResetTask
        implements Runnable {
    FireBoosterResetTask(DelayedFireBoosterResetPoster delayedFireBoosterResetPoster) {
        this.poster = delayedFireBoosterResetPoster;
    }

    final DelayedFireBoosterResetPoster poster;

    @Override
    public void run() {
        poster.view.fireBoosterExtra = 0;
        Log.e("dshkjfsf","reset variable value "+GameConfig.extraFallStep);
    }
}
