/*
 * Dismisses its dialog first, then restarts the level held in the static
 * NewGameActivity.currentLevel at the moment of the tap.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class RestartClickListener implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    RestartClickListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.restartLevel(NewGameActivity.currentLevel);
    }
}
