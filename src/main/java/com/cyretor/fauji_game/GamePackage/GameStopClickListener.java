/*
 * Handles the stop-game button. It leaves the match, or after a win first asks once for a rating.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

import com.cyretor.fauji_game.GameNavigator;

class GameStopClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;

    GameStopClickListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The game is left at once when it was not won, a rating was already requested, or the
        // open count is -500 or below. Otherwise the rate-us dialog opens and the flag makes the
        // next click leave.
        if (!this.activity.isGameWon || this.activity.isRateUsRequested || this.activity.userSession.getUserOpenAppCount() <= -500) {
            this.activity.isVideoAdShown = true;

            // gameListener is detached from gameRef before the game is closed and the main screen
            // opens.
            this.activity.gameRef.removeEventListener(this.activity.gameListener);
            this.activity.closeGameForAd();
            this.activity.markGameFinished();
            GameNavigator.returnToMainActivity(this.activity);
            this.activity.showVideoAd();

            return;
        }
        this.activity.isRateUsRequested = true;
        this.activity.showRateUsDialog(this.activity);
    }
}
