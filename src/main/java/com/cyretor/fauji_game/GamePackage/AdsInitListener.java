/*
 * Receives the Google Mobile Ads initialization result for NewDualGameActivity. The completion
 * callback takes no action, so no game logic waits for or depends on it.
 */
package com.cyretor.fauji_game.GamePackage;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdsInitListener implements OnInitializationCompleteListener {
    final NewDualGameActivity activity;

    AdsInitListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
