package com.cyretor.fauji_game.GamePackage;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks; only closing the ad during an active game has an effect.
 */
class InterstitialAdListener extends AdListener {
    final NewDualGameActivity activity;

    InterstitialAdListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
        if (activity.isGameActive){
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
