/*
 * Runnable posted by DelayedCatchMarginResetPoster that sets its GameView's catchMargin back to 0
 * when run, then logs GameConfig.extraFallStep, which it leaves unchanged.
 */
package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.cyretor.fauji_game.GameConfig;

class CatchMarginResetTask
        implements Runnable {
    CatchMarginResetTask(DelayedCatchMarginResetPoster delayedCatchMarginResetPoster) {
        this.poster = delayedCatchMarginResetPoster;
    }

    final DelayedCatchMarginResetPoster poster;

    @Override
    public void run() {
        poster.view.catchMargin = 0;
        Log.e("dshkjfsf","reset variable value "+GameConfig.extraFallStep);
    }
}
