/*
 * Closes the appcompat AlertDialog it was built with when the view is tapped. It plays no sound
 * and changes no other state.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.view.View;

class DialogDismissAltClickListener implements View.OnClickListener {
    final LevelCompleteFragment game;
    final androidx.appcompat.app.AlertDialog dialog;

    DialogDismissAltClickListener(LevelCompleteFragment game, androidx.appcompat.app.AlertDialog dialog) {
        this.game = game;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
