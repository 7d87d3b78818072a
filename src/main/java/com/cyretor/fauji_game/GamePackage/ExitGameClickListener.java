/*
 * Click handler that leaves an online match. It tears down the realtime listener, the running
 * flags and the draw thread, then navigates to the main screen using the separately passed
 * Activity.
 */
package com.cyretor.fauji_game.GamePackage;

import android.app.Activity;
import android.view.View;

class ExitGameClickListener implements View.OnClickListener {
    final NewDualGameActivity gameActivity;
    final Activity activity;

    ExitGameClickListener(NewDualGameActivity gameActivity, Activity activity) {
        this.gameActivity = gameActivity;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Detaches the listener first, so no further realtime updates reach the activity while it
        // shuts down.
        gameActivity.gameRef.removeEventListener(gameActivity.gameListener);
        NewDualGameActivity.isGameRunning = false;
        gameActivity.isGameLoading = false;
        gameActivity.gameView.stopDrawThread();
        gameActivity.gameView.invalidate();
        com.cyretor.fauji_game.GameNavigator.goToMainActivity(activity);
    }
}
