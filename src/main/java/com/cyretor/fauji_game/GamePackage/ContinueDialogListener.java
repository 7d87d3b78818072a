/*
 * Dialog button handler that hands control back to the paused game. isDialogShowing is cleared
 * before resumeAfterPause runs, so the flag is already false when the game resumes.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

/**
 * Same actions as InfoDialogResumeListener: clear the flag, dismiss, resume.
 */
class ContinueDialogListener implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    ContinueDialogListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.isDialogShowing = false;
        dialog.dismiss();
        activity.resumeAfterPause();
    }
}
