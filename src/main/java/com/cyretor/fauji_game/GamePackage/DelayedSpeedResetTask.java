/*
 * Sets the static GameConfig.extraFallStep back to 0, ending the extra per-frame fall distance
 * that Ball.move adds to every ball, then logs the new value.
 */
package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.cyretor.fauji_game.GameConfig;

class DelayedSpeedResetTask
        implements Runnable {
    DelayedSpeedResetTask(DelayedSpeedResetPoster delayedSpeedResetPoster) {
        this.poster = delayedSpeedResetPoster;
    }

    final DelayedSpeedResetPoster poster;

    @Override
    public void run() {
        com.cyretor.fauji_game.GameConfig.extraFallStep = 0;
        Log.e("dshkjfsf","reset variable value "+GameConfig.extraFallStep);
    }
}
