/*
 * Drives the loading screen's countdown. Each tick sets connecting and shows the remaining
 * seconds. When time runs out, it clears connecting and, unless a match was accepted, calls
 * findOpponent to search again.
 */
package com.cyretor.fauji_game.Activities;

import android.os.CountDownTimer;
import android.util.Log;

/**
 * This class holds the code to handle the game request timer.
 */
class RequestCountdownTimer extends CountDownTimer {
    final OnlineGameLoadingScreen screen;

    RequestCountdownTimer(OnlineGameLoadingScreen screen, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.screen = screen;
    }

    @Override
    public void onFinish() {
        Log.e("kjdhfksfdf", "timer is finished");
        screen.connecting = false;
        if (!screen.accepted) {
            screen.findOpponent();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        screen.connecting = true;
        // Display the remaining time in seconds
        screen.counter.setText("" + ((millisUntilFinished / 1000) + 1));
        Log.e("kjdhfksfdf", "Countdown seconds remaining: " + (millisUntilFinished / 1000));
    }
}
