// Stand-in for Google Mobile Ads' RewardedVideoAd: no ad network here; an ad loads at once and
// showing it plays it through: after show() has returned, the listener is called on the main
// thread in the real order (opened, started, completed, rewarded, closed), after which it must be
// loaded again. Not the real SDK.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        loaded = true;
        // The listener is told inside loadAd, whereas the real SDK tells it later, once the ad has
        // loaded.
        if (listener != null) {
            listener.onRewardedVideoAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final RewardedVideoAdListener shownTo = listener;
        if (shownTo != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    shownTo.onRewardedVideoAdOpened();
                    shownTo.onRewardedVideoStarted();
                    shownTo.onRewardedVideoCompleted();
                    shownTo.onRewarded(new RewardItem() {
                    });
                    shownTo.onRewardedVideoAdClosed();
                }
            });
        }
    }
}
