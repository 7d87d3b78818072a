// Stand-in for Google Mobile Ads' InterstitialAd: no ad network here; an ad loads at once and
// showing it opens and closes it: after show() has returned, onAdOpened and then onAdClosed are
// called on the main thread, after which it must be loaded again. Not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        if (adListener != null) {
            // This is called within loadAd, whereas the real SDK calls it later, when the ad
            // arrives.
            adListener.onAdLoaded();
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
        final AdListener shownTo = adListener;
        if (shownTo != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    shownTo.onAdOpened();
                    shownTo.onAdClosed();
                }
            });
        }
    }
}
