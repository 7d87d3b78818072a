package com.cyretor.fauji_game.GamePackage;

import android.view.View;

/**
 * Opens the level info dialog.
 */
class ResetClickListener implements View.OnClickListener {
    final NewGameActivity activity;

    ResetClickListener(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showGameLevelInfoDialog(activity);
    }
}
