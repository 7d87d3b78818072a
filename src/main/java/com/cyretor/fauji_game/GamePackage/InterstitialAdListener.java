package com.cyretor.fauji_game.GamePackage;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks; only closing the ad after play again was chosen has an effect.
 */
class InterstitialAdListener extends AdListener {
    final NewDualGameActivity activity;

    InterstitialAdListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
        if (activity.isPlayAgainChosen){
            activity.handleAdFailed();
        }
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
