/*
 * Tapping the view dismisses the appcompat AlertDialog passed in at construction, and nothing else
 * happens: no sound, no navigation, no saved state.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final LevelCompleteFragment game;
    final androidx.appcompat.app.AlertDialog dialog;

    DialogDismissClickListener(LevelCompleteFragment game, androidx.appcompat.app.AlertDialog dialog) {
        this.game = game;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
