/*
 * Cancels the exit prompt by dismissing the platform android.app.AlertDialog it was built with,
 * leaving the fragment where it is.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.view.View;

class ExitCancelClickListener implements View.OnClickListener {
    final LevelCompleteFragment game;
    final android.app.AlertDialog alertDialog;

    ExitCancelClickListener(LevelCompleteFragment game, android.app.AlertDialog alertDialog) {
        this.game = game;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        alertDialog.dismiss();
    }
}
