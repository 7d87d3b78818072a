/*
 * Handles the stop-game confirm button with the same rules as the stop button: leave the match, or
 * after a win ask once for a rating.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

import com.cyretor.fauji_game.GameNavigator;

class GameStopConfirmClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;

    GameStopConfirmClickListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // A win with no rating requested yet and an open count above -500 shows the rate-us dialog
        // first; every other case leaves immediately.
        if (!this.activity.isGameWon || this.activity.isRateUsRequested || this.activity.userSession.getUserOpenAppCount() <= -500) {
            this.activity.isVideoAdShown = true;

            // The listener is removed before closing, finishing and navigating, and the video ad
            // is shown last.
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
