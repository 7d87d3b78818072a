/*
 * Handles the resume button of a launcher dialog. It clears dialogShowing, dismisses the dialog,
 * runs the launcher's onResume and then resumes dartGame; unlike quit and claim, it leaves
 * suppressPause unchanged.
 */
package com.cyretor.fauji_game.LibGDXClass;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class ResumeGameClickListener implements View.OnClickListener {

    final AndroidLauncher launcher;
    final AlertDialog dialog;

    ResumeGameClickListener(AndroidLauncher androidLauncher, AlertDialog alertDialog) {
        this.launcher = androidLauncher;
        this.dialog = alertDialog;
    }

    public void onClick(View view) {
        this.launcher.dialogShowing = false;
        this.dialog.dismiss();
        this.launcher.onResume();
        this.launcher.dartGame.resume();
    }
}
