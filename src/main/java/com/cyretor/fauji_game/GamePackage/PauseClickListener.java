/*
 * Click handler for the pause button. It opens the pause dialog for the activity.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class PauseClickListener implements View.OnClickListener {
    final NewGameActivity activity;

    PauseClickListener(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPauseDialog(activity);
    }
}
