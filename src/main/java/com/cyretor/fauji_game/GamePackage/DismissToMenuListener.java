/*
 * Dialog button that closes the dialog and leaves for the main menu. Unlike MenuDialogListener, it
 * does not clear the activity's isDialogShowing flag first.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class DismissToMenuListener implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    DismissToMenuListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.exitToMainMenu();
    }
}
