package com.cyretor.fauji_game.GamePackage;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdsInitListener2
        implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }

    AdsInitListener2(NewGameActivity newGameActivity) {
        this.activity = newGameActivity;
    }

    final NewGameActivity activity;
}
