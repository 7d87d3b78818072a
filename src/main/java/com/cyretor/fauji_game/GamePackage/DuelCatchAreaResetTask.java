/*
 * Sets arrowOffset on the poster's NewDualGameView back to 0 when run, then logs
 * GameConfig.extraFallStep, a value this task leaves unchanged.
 */
package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.cyretor.fauji_game.GameConfig;

class DuelCatchAreaResetTask
        implements Runnable {
    DuelCatchAreaResetTask(DuelCatchAreaResetPoster poster) {
        this.poster = poster;
    }

    final DuelCatchAreaResetPoster poster;

    @Override
    public void run() {
        poster.view.arrowOffset = 0;
        Log.e("dshkjfsf","reset variable value "+GameConfig.extraFallStep);
    }
}
