// Stand-in for Google Mobile Ads' InitializationStatus; not the real SDK.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
