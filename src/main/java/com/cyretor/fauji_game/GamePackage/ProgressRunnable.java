/*
 * Reports missed-ball progress to the single-player screen. While play is running and the level is
 * unfinished, it raises normalizedOffset, fills the wave view to progressMultiplier times
 * progress, and ends the game once that reaches 100.
 */
package com.cyretor.fauji_game.GamePackage;

class ProgressRunnable implements Runnable  {

    final NewGameActivity activity;
    final int progress;

    ProgressRunnable(NewGameActivity activity, int progress) {
        this.activity=activity;
        this.progress=progress;
    }
    public void run() {
        if (NewGameActivity.isPlaying){
            if (!activity.levelFinished){
                // The offset grows by the hit bonus times the level on every run, whatever the
                // progress value. For example, a bonus of 2 at level 5 adds 10.
                activity.normalizedOffset+=activity.gameProgress.getCorrectBallHitBonus()*NewGameActivity.currentLevel;
                activity.waveLoadingView.setProgressValue(activity.progressMultiplier * progress);
                activity.missedBalls=progress;
                // Reaching 100 stops play before the game-over dialog opens, blocking repeat
                // triggers.
                if (activity.progressMultiplier * progress >= 100){
                    NewGameActivity.isPlaying = false;
                    activity.showGameOverDialog(activity);
                }
            }
        }
    }
}
