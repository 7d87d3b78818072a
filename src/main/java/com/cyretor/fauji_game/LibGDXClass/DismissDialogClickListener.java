/*
 * Closes the dialog it was built with and does nothing else; unlike the other dialog listeners, it
 * leaves dialogShowing and the game state unchanged.
 */
package com.cyretor.fauji_game.LibGDXClass;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DismissDialogClickListener implements View.OnClickListener {

    final AndroidLauncher launcher;
    final AlertDialog dialog;

    DismissDialogClickListener(AndroidLauncher androidLauncher, AlertDialog alertDialog) {
        this.launcher = androidLauncher;
        this.dialog = alertDialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
