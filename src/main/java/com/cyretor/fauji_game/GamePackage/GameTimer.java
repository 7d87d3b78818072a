/*
 * Counts down a dual match. Each tick shows the time left and, once the request is accepted, may
 * add a random score. When time runs out it shows the won dialog and sets the clock to "Game
 * Over!".
 */
package com.cyretor.fauji_game.GamePackage;

import android.os.CountDownTimer;

import java.util.Random;
import java.util.concurrent.TimeUnit;

class GameTimer extends CountDownTimer {
    final NewDualGameActivity activity;

    GameTimer(NewDualGameActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public void onFinish() {
        this.activity.showWonDialog();
        this.activity.clockTimerView.setText("Game Over!");
    }

    public void onTick(long millisUntilFinished) {
        StringBuilder builder = new StringBuilder();

        builder.append("");
        // Shows minutes and leftover seconds without zero padding, so 65000 ms reads "1 : 5".
        builder.append(String.format("%d : %d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        this.activity.clockTimerView.setText(builder.toString());

        if (this.activity.isRequestAccepted) {
            Random random = new Random();
            // threshold is 0 to 199, and the score is added when a draw below bound falls under
            // it. With threshold 150 and bound 600, the chance is 150 in 600 for that tick.
            int threshold = random.nextInt(200);

            // After more than 20 matches won, the bound drops to 370, which makes random scores
            // more likely.
            int bound = activity.matchesWon > 20 ? 370:600;


            if (random.nextInt(bound)<threshold) {
                activity.addRandomScore();
            }

        }


    }
}
