/*
 * Spends coins to lower the current gun's intensity by 50 per tap, keeping preferences, the gun
 * object and the database in step. It then reprices the next tap, which costs more as intensity
 * falls.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.util.Log;
import android.view.View;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.R;

class IntensityUpgradeClickListener implements View.OnClickListener {
    final LevelCompleteFragment game;

    IntensityUpgradeClickListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        // Only intensities above 50 can be lowered. At 50 or below, the tap plays the empty sound
        // and charges nothing.
        if(game.gun.getIntensity() > 50) {
            // The cost is recomputed from the gun before each check. For example, intensity 250
            // gives 200*3/4 = 150 times multiplier, and at 150 it would be 225 times multiplier.
            game.intensityCost = ((450-game.gun.getIntensity())*3/4)*game.multiplier;
            AppUtils.playClickSound(game.getActivity());
            // Less than or equal, so coins exactly equal to the cost are enough.
            if(game.intensityCost <= game.appPreferences.getUserObtainCoin())
            {
                float currIntensity = game.gun.getIntensity()-50;
                game.appPreferences.setArrowCurrIntensity(currIntensity);
                // Math.round turns the remaining balance back into the whole number stored as
                // coins.
                game.appPreferences.setUserObtainCoin(Math.round(game.appPreferences.getUserObtainCoin() - game.intensityCost));
                game.coinObtainText.setText("" + game.appPreferences.getUserObtainCoin());
                game.rubyObtainText.setText("" + game.appPreferences.getUserObtainDiamond());
                // The button takes the locked look once the new intensity is 50 or less, the same
                // bound at which the guard above stops further taps.
                if(game.appPreferences.getArrowCurrIntensity() <= 50f) {
                    game.gunFireIntensityLayout.setBackgroundResource(R.drawable.locked_medium_btn);
                }
                else
                    game.gunFireIntensityLayout.setBackgroundResource(R.drawable.medium_green_btn);
                game.gun.setIntensity(Math.round(currIntensity));
                game.gameDatabase.updateIntensity(game.gun.getGunId(),Math.round(currIntensity));

                Log.e("dskfhjksjfdsf", "this is curent coin amoutn "+game.appPreferences.getArrowCurrIntensity() * 4+"  2 "+(game.appPreferences.getArrowCurrIntensity() * 2) / 100f);
                // Repriced from the lowered intensity, so the label shows what the next tap will
                // cost.
                game.intensityCost = ((450-game.gun.getIntensity())*3/4)*game.multiplier;
                game.intensityUpgradeCoinText.setText("" + AppUtils.formatCompactNumber(Math.round(game.intensityCost)));
            }
            else
            {
                game.showCurrencyPurchaseDialog(game.getActivity(),false);
            }
        }
        else
        {
            AppUtils.playEmptySound(game.getActivity());
        }
    }
}
