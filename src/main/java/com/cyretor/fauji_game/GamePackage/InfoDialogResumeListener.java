/*
 * Resume button of the level info dialog. It clears isDialogShowing, closes the dialog, then calls
 * resumeAfterPause, in that order.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class InfoDialogResumeListener implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    InfoDialogResumeListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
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
