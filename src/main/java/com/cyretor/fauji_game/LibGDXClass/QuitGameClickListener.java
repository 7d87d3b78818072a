/*
 * Handles a quit choice on a launcher dialog. It sets suppressPause, clears dialogShowing and
 * dismisses the dialog, then calls the launcher's onResume directly and resumes in launch mode 0.
 */
package com.cyretor.fauji_game.LibGDXClass;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class QuitGameClickListener implements View.OnClickListener {

    final AndroidLauncher launcher;
    final AlertDialog dialog;

    QuitGameClickListener(AndroidLauncher androidLauncher, AlertDialog alertDialog) {
        this.launcher = androidLauncher;
        this.dialog = alertDialog;
    }

    public void onClick(View view) {
        this.launcher.suppressPause = true;
        this.launcher.dialogShowing = false;
        this.dialog.dismiss();
        this.launcher.onResume();
        this.launcher.resumeWithLaunchMode(0);
    }
}
