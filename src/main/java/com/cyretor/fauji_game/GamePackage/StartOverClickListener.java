package com.cyretor.fauji_game.GamePackage;

import android.view.View;

/**
 * Opens the pause dialog.
 */
class StartOverClickListener implements View.OnClickListener {
    final NewGameActivity activity;

    StartOverClickListener(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPauseDialog(activity);
    }
}
