/*
 * Receives the callback when the Mobile Ads SDK finishes initializing; it keeps a reference to the
 * launcher but takes no action on the returned status.
 */
package com.cyretor.fauji_game.LibGDXClass;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdsInitListener implements OnInitializationCompleteListener {
         final AndroidLauncher launcher;
         AdsInitListener(AndroidLauncher androidLauncher) {
              this.launcher = androidLauncher;
         }

        public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
    }
