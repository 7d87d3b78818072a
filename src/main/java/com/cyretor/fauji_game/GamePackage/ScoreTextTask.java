/*
 * Stores a new score and shows it in userScoreText, but only while the static
 * NewGameActivity.isPlaying is true. Otherwise both are left as they were.
 */
package com.cyretor.fauji_game.GamePackage;

class ScoreTextTask
        implements Runnable {
    ScoreTextTask(NewGameActivity newGameActivity, int value) {
        this.activity = newGameActivity;
        this.value = value;
    }

    final NewGameActivity activity;
    final int value;

    @Override
    public void run() {
        if (NewGameActivity.isPlaying) {
            activity.score = value;
            activity.userScoreText.setText(activity.score + "");
        }
    }
}
