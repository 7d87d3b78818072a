/*
 * Closes the given dialog when the view it is attached to is tapped.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.app.AlertDialog;
import android.view.View;

 class CancelDialogListener implements View.OnClickListener {

    final LevelCompleteFragment host;
    final AlertDialog dialog;
        CancelDialogListener(LevelCompleteFragment host, AlertDialog dialog) {
        this.host=host;
        this.dialog=dialog;
        }

        @Override
        public void onClick(View v) {
        dialog.dismiss();
        }
        }
