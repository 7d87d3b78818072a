package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.cyretor.fauji_game.GameConfig;

class DelayedDualBallResetTask
        implements Runnable {
    DelayedDualBallResetTask(DelayedDualBallResetPoster dualBallResetPoster) {
        this.poster = dualBallResetPoster;
    }

    final DelayedDualBallResetPoster poster;

    @Override
    public void run() {
        poster.view.explosionMode = 0;
        poster.view.explodeBallId = 0;
        Log.e("dshkjfsf","reset variable value "+GameConfig.currentStage);
    }
}
