/*
 * Button that offers a rewarded video. It closes the dialog, then shows the ad only if it has
 * loaded; otherwise the click just closes the dialog.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class ShowAdDialogListener implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    ShowAdDialogListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.isDialogShowing = false;
        dialog.dismiss();
        if (activity.rewardedVideoAd.isLoaded()) {
            activity.rewardedVideoAd.show();
        }
    }
}
