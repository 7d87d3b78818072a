/*
 * Adds points to the local player's score in an online match. It updates the local field and
 * label, then pushes the score and state flags to the shared realtime node.
 */
package com.cyretor.fauji_game.GamePackage;

import java.util.HashMap;

class ScoreUpdateRunnable implements Runnable {
    final NewDualGameActivity activity;
    final int points;

    ScoreUpdateRunnable(NewDualGameActivity activity, int points) {
        this.activity = activity;
        this.points = points;
    }

    @Override
    public void run() {
        // After game over, points are dropped and nothing is written.
        if (!activity.isGameOver) {
            activity.playerScore = activity.playerScore + points;
            HashMap<String, Object> values = new HashMap<>();
            Integer value;

            String key;
            // The accepter writes score_2 and the other player writes score_1, the keys
            // GameStateListener reads on the opposite side. For example, a playerScore of 30 plus
            // 5 stores 35.
            if (activity.isAccepter) {
                activity.secondPlayerScore = activity.playerScore;
                activity.secondScoreView.setText("Score : " + activity.playerScore);
                value = activity.playerScore;
                key = "score_2";
            } else {
                activity.firstPlayerScore = activity.playerScore;
                activity.firstScoreView.setText("Score : " + activity.playerScore);
                value = activity.playerScore;
                key = "score_1";
            }

            values.put(key, value);
            values.put("is_start", true);
            values.put("is_play_again", false);
            values.put("is_game_over", false);
            // updateChildren changes only these four keys, so the other player's score is left as
            // stored.
            activity.gameRef.updateChildren(values);
        }
    }
}
