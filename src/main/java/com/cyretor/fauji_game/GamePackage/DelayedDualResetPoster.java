package com.cyretor.fauji_game.GamePackage;

import android.os.Handler;

class DelayedDualResetPoster
        implements Runnable {
    @Override
    public void run() {
        // A Handler built this way binds to the calling thread's looper, so this must run on a
        // looper thread; the reset fires 500 ms later.
        new Handler().postDelayed(new DelayedScoreResetTask(this), 500L);
    }

    DelayedDualResetPoster(NewDualGameView newDualGameView) {
        this.view = newDualGameView;
    }

    final NewDualGameView view;
}
