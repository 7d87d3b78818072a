/*
 * Menu button of a game dialog. It clears isDialogShowing and dismisses the dialog before
 * exitToMainMenu runs.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class MenuDialogListener implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    MenuDialogListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.isDialogShowing = false;
        dialog.dismiss();
        activity.exitToMainMenu();
    }
}
