// Stand-in for Google Mobile Ads' AdListener: the callbacks the ad stand-ins make, empty by
// default; not the real SDK.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
