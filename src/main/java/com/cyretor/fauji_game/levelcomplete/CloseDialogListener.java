/*
 * Closes the given dialog when the view it is attached to is tapped; the host reference plays no
 * part.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.app.AlertDialog;
import android.view.View;

 class CloseDialogListener implements View.OnClickListener {

    final LevelCompleteFragment host;
    final AlertDialog dialog;
        CloseDialogListener(LevelCompleteFragment host, AlertDialog dialog) {
        this.host=host;
        this.dialog=dialog;
        }

        @Override
        public void onClick(View v) {
        dialog.dismiss();
        }
        }
