// Stand-in for Facebook Audience Network's AudienceNetworkAds: no ad network here, initializing
// only marks the SDK ready for this process; not the real SDK.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
