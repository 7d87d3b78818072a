package com.cyretor.fauji_game.levelcomplete;

import android.util.Log;
import android.view.View;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.R;

/**
 * Lowers gun intensity by 50 per purchase, paid in coins. The button locks at 50 or below.
 */
class DamageUpgradeClickListener implements View.OnClickListener {
    final LevelCompleteFragment game;

    DamageUpgradeClickListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        if(game.currentGun.getIntensity() > 50) {
            // The cost grows as intensity falls. For example, intensity 250 with multiplier 2
            // gives (200*3/4)*2 = 300.
            game.intensityCost = ((450-game.currentGun.getIntensity())*3/4)*game.multiplier;
            AppUtils.playClickSound(game.getActivity());
            // The check is strictly less than, so a player holding exactly the cost cannot buy.
            if(game.intensityCost < game.playerStats.getUserObtainCoin())
            {
                float currIntensity = game.currentGun.getIntensity()-50;
                game.playerStats.setArrowCurrIntensity(currIntensity);
                game.playerStats.setUserObtainCoin(Math.round((float) game.playerStats.getUserObtainCoin() - game.intensityCost));
                game.coinObtainText.setText("" + game.playerStats.getUserObtainCoin());
                game.rubyObtainText.setText("" + game.playerStats.getUserObtainDiamond());
                if(game.playerStats.getArrowCurrIntensity() <= 50f) {
                    game.gunFireIntensityLayout.setBackgroundResource(R.drawable.locked_medium_btn);
                }
                else
                    game.gunFireIntensityLayout.setBackgroundResource(R.drawable.medium_green_btn);
                game.currentGun.setIntensity(Math.round(currIntensity));
                game.weaponStore.updateIntensity(game.currentGun.getId(),Math.round(currIntensity));

                Log.e("dskfhjksjfdsf", "this is curent coin amoutn "+game.playerStats.getArrowCurrIntensity() * 4+"  2 "+(game.playerStats.getArrowCurrIntensity() * 2) / 100f);
                // Recomputed after the purchase so the label shows the next step's price.
                game.intensityCost = ((450-game.currentGun.getIntensity())*3/4)*game.multiplier;
                game.intensityUpgradeCoinText.setText("" + AppUtils.formatCompactNumber(Math.round(game.intensityCost)));
            }
            else
            {
                LevelCompleteFragment.showCurrencyPurchaseDialog(game,game.getActivity(),false);
            }
        }
        else
        {
            // At intensity 50 or below no coins are spent and only the empty sound plays.
            AppUtils.playEmptySound(game.getActivity());
        }
    }
}
