/*
 * Closes the given dialog on click; no game state in the activity changes.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    DialogDismissClickListener(NewDualGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
