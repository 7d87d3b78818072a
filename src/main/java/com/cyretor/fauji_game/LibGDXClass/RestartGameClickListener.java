package com.cyretor.fauji_game.LibGDXClass;

import android.view.View;

import androidx.appcompat.app.l;

class RestartGameClickListener implements View.OnClickListener {

    final AndroidLauncher launcher;
    final l dialog;

    RestartGameClickListener(AndroidLauncher androidLauncher, l alertDialog) {
        this.launcher = androidLauncher;
        this.dialog = alertDialog;
    }

    /**
     * Same steps as claiming a reward but with nothing credited: suppress the pause, clear the
     * dialog flag, dismiss, then resume in launch mode 0.
     */
    public void onClick(View view) {
        this.launcher.suppressPause = true;
        this.launcher.dialogShowing = false;
        this.dialog.dismiss();
        this.launcher.onResume();
        this.launcher.resumeWithLaunchMode(0);
    }
}
