/*
 * Confirms the exit prompt by dismissing the platform AlertDialog and then sending the fragment to
 * the main menu.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.view.View;

class ExitConfirmClickListener implements View.OnClickListener {
    final LevelCompleteFragment game;
    final android.app.AlertDialog alertDialog;

    ExitConfirmClickListener(LevelCompleteFragment game, android.app.AlertDialog alertDialog) {
        this.game = game;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first closes the prompt before goToMainMenu moves the screen away.
        alertDialog.dismiss();
       game.goToMainMenu();
    }
}
