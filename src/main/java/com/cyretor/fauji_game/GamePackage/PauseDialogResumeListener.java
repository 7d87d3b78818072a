/*
 * Resume handler that clears isDialogShowing, dismisses the dialog and then calls the activity's
 * onResume directly. Any resume logic there therefore already sees the dialog flag cleared.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class PauseDialogResumeListener
        implements View.OnClickListener {
    PauseDialogResumeListener(NewGameActivity newGameActivity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = newGameActivity;
        this.dialog = dialog;
    }

    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public void onClick(View view) {
        activity.isDialogShowing = false;
        this.dialog.dismiss();
        activity.onResume();
    }
}
