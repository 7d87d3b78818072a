package com.cyretor.fauji_game.GamePackage;

import android.view.View;

/**
 * Resumes play after the video ad, charging one ammo capacity from the stored ammo.
 */
class ResumeDialogListener implements View.OnClickListener {
    final NewGameActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    ResumeDialogListener(NewGameActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.isDialogShowing = false;
        // Subtracts a full retryCoinCost; no lower bound is applied here, so the total can drop
        // below zero.
        activity.gameProgress.setUserObtainCoin(activity.gameProgress.getUserObtainCoin() - com.cyretor.fauji_game.GameConfig.retryCoinCost);
        dialog.dismiss();
        // Runs the activity's resume logic by hand before resumeAfterVideoAd continues the game.
        activity.onResume();
        activity.resumeAfterVideoAd();
    }
}
