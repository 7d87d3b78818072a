/*
 * Clears the activity's isDialogShowing flag before calling exitToMainMenu, so no dialog counts as
 * open when the game is left.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class MenuStartListener
        implements View.OnClickListener {
    MenuStartListener(NewGameActivity newGameActivity) {
        this.activity = newGameActivity;
    }

    final NewGameActivity activity;

    @Override
    public void onClick(View view) {
        activity.isDialogShowing = false;
        activity.exitToMainMenu();
    }
}
