/*
 * Callback for the Mobile Ads initialization result. onInitializationComplete ignores the status,
 * and the stored activity is never read in this class.
 */
package com.cyretor.fauji_game.GamePackage;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class DartGameAdsInitListener
        implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }

    DartGameAdsInitListener(NewGameActivity newGameActivity) {
        this.activity = newGameActivity;
    }

    final NewGameActivity activity;
}
