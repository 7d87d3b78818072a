/*
 * Zeroes damageBonus on the poster's NewDualGameView when run, then logs GameConfig.extraFallStep
 * without changing it.
 */
package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.cyretor.fauji_game.GameConfig;

class DuelDamageResetTask
        implements Runnable {
    DuelDamageResetTask(DuelDamageResetPoster poster) {
        this.poster = poster;
    }

    final DuelDamageResetPoster poster;

    @Override
    public void run() {
        poster.view.damageBonus = 0;
        Log.e("dshkjfsf","reset variable value "+GameConfig.extraFallStep);
    }
}
