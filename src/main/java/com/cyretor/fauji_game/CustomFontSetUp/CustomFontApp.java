/*
 * Sets up the whole app before any activity starts: it swaps the DEFAULT, MONOSPACE and SERIF
 * typefaces for one bundled asset font, then initializes the Audience Network SDK.
 */
package com.cyretor.fauji_game.CustomFontSetUp;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class CustomFontApp extends Application {
    @Override
    public void onCreate() {
           super.onCreate();
        FontOverrider.overrideFont(this, "DEFAULT", "fonts/baveuse.ttf");
        FontOverrider.overrideFont(this, "MONOSPACE", "fonts/baveuse.ttf");
        FontOverrider.overrideFont(this, "SERIF", "fonts/baveuse.ttf");
        AudienceNetworkAds.initialize(this);
    }
    }
