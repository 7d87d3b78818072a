/*
 * Click handler that opens the level info dialog, passing the activity as the dialog's context.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class LevelInfoClickListener implements View.OnClickListener {
    final NewGameActivity activity;

    LevelInfoClickListener(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showGameLevelInfoDialog(activity);
    }
}
