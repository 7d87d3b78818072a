package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.cyretor.fauji_game.GameConfig;

class CounterResetTask
        implements Runnable {
    CounterResetTask(DelayedCounterResetPoster delayedCounterResetPoster) {
        this.poster = delayedCounterResetPoster;
    }

    final DelayedCounterResetPoster poster;

    @Override
    public void run() {
        poster.view.catchMargin = 0;
        Log.e("dshkjfsf","reset variable value "+GameConfig.currentStage);
    }
}
