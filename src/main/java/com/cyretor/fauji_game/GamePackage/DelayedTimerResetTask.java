package com.cyretor.fauji_game.GamePackage;

import android.util.Log;

import com.cyretor.fauji_game.GameConfig;

class DelayedTimerResetTask
        implements Runnable {
    DelayedTimerResetTask(DelayedTimerResetPoster poster) {
        this.poster = poster;
    }

    final DelayedTimerResetPoster poster;

    @Override
    public void run() {
        poster.view.arrowOffset = 0;
        Log.e("dshkjfsf","reset variable value "+GameConfig.extraFallStep);
    }
}
