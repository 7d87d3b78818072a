/*
 * Runs half a second after its poster and clears specialMode and specialItemId together on the
 * poster's NewDualGameView. It then logs GameConfig.extraFallStep, which it does not touch.
 */
package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.cyretor.fauji_game.GameConfig;

class DuelSpecialModeResetTask
        implements Runnable {
    DuelSpecialModeResetTask(DuelSpecialModeResetPoster poster) {
        this.poster = poster;
    }

    final DuelSpecialModeResetPoster poster;

    @Override
    public void run() {
        poster.view.specialMode = 0;
        poster.view.specialItemId = 0;
        Log.e("dshkjfsf","reset variable value "+GameConfig.extraFallStep);
    }
}
