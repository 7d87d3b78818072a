/*
 * Handles the play-again button on the dual game result dialog. It plays the video ad the first
 * time, shows a loading dialog after that, and always closes the result dialog.
 */
package com.cyretor.fauji_game.GamePackage;

import android.util.Log;
import android.view.View;

import com.cyretor.fauji_game.AppUtils;

class AdPlayClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;

    AdPlayClickListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // This is set before branching so that InterstitialAdListener.onAdClosed can see that play
        // again was chosen.
        this.activity.isPlayAgainChosen = true;
        Log.e("nsdkjfsfksf","Dual dart game activity isOtherUserAdPlaying "+activity.isAdPlayed);
        if (!this.activity.isAdPlayed) {
            this.activity.markAdPlayed();
            this.activity.showVideoAd();

        } else {
            this.activity.loadingDialog = AppUtils.showLoadingDialog(this.activity);


        }

        this.activity.resultDialog.dismiss();
    }
}
