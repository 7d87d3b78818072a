/*
 * Close handler for the gun dialog that dismisses it and then shows the level-completed dialog.
 * Closing without a choice therefore still leads on to the level result.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class GunDialogCloseListener
        implements View.OnClickListener {
    GunDialogCloseListener(NewGameActivity newGameActivity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = newGameActivity;
        this.dialog = dialog;
    }

    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.showLevelCompletedDialog(activity);
    }
}
