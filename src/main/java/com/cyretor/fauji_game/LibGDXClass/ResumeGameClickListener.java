package com.cyretor.fauji_game.LibGDXClass;

import android.view.View;

import androidx.appcompat.app.l;

class ResumeGameClickListener implements View.OnClickListener {

    final AndroidLauncher launcher;
    final l dialog;

    ResumeGameClickListener(AndroidLauncher androidLauncher, l alertDialog) {
        this.launcher = androidLauncher;
        this.dialog = alertDialog;
    }

    /**
     * Clears dialogShowing before dismissing, then resumes the activity first and the game second.
     */
    public void onClick(View view) {
        this.launcher.dialogShowing = false;
        this.dialog.dismiss();
        this.launcher.onResume();
        this.launcher.dartGame.resume();
    }
}
