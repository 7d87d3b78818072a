package com.cyretor.fauji_game.GamePackage;

import android.app.Activity;
import android.view.View;

/**
 * Leaves a match: stops listening first so no late update acts on the reset view.
 */
class ExitGameClickListener implements View.OnClickListener {
    final NewDualGameActivity activity2;
    final Activity activity;

    ExitGameClickListener(NewDualGameActivity activity2, Activity activity) {
        this.activity2 = activity2;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity2.gameRef.removeEventListener(activity2.gameListener);
        // Flags are cleared before the view is reset and navigation starts.
        NewDualGameActivity.isGameRunning = false;
        activity2.isGameLoading = false;
        activity2.gameView.stopDrawThread();
        activity2.gameView.invalidate();
        com.cyretor.fauji_game.GameNavigator.goToMainActivity(activity);
    }
}
