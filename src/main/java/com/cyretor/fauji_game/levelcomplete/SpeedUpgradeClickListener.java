/*
 * Spends coins to raise the current gun's speed by 25 per tap up to the 500 limit. The new speed
 * is stored in preferences, the gun and the database, and the price of the next step is shown.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.util.Log;
import android.view.View;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.R;

class SpeedUpgradeClickListener implements View.OnClickListener {
    final LevelCompleteFragment game;

    SpeedUpgradeClickListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        // At 500 or more, the tap only plays the empty sound. A speed just under 500 still gets
        // the full 25, so it can end a little above 500.
        if(game.gun.getSpeed() < 500) {
            // The price grows with speed; for example, speed 300 with multiplier 2 gives 600/15 =
            // 40.
            game.arrowSpeedCost = (game.gun.getSpeed()*game.multiplier/15);
            AppUtils.playClickSound(game.getActivity());
            // Less than or equal, so coins exactly equal to the cost are enough.
            if(game.arrowSpeedCost <= game.appPreferences.getUserObtainCoin())
            {
                float currSpeed = game.gun.getSpeed()+25;
                game.appPreferences.setArrowCurrSpeed(currSpeed);
                game.appPreferences.setUserObtainCoin(Math.round(game.appPreferences.getUserObtainCoin() - game.arrowSpeedCost));
                game.coinObtainText.setText("" + game.appPreferences.getUserObtainCoin());
                game.rubyObtainText.setText("" + game.appPreferences.getUserObtainDiamond());
                Log.e("kjdfhdsfsd", "new speed is " + currSpeed);

                // The locked look applies from 500 on, the same bound the guard at the top uses.
                if(game.appPreferences.getArrowCurrSpeed() >= 500f)
                {
                    game.arrowSpeedLayout.setBackgroundResource(R.drawable.locked_medium_btn);
                }
                else
                    game.arrowSpeedLayout.setBackgroundResource(R.drawable.medium_green_btn);
                game.gun.setSpeed(Math.round(currSpeed));
                game.gameDatabase.updateSpeed(game.gun.getGunId(),Math.round(currSpeed));
                // Recomputed from the raised speed; continuing the example above, 325 gives
                // 650/15, about 43.
                game.arrowSpeedCost = (game.gun.getSpeed()*game.multiplier/15);
                game.upgradeArrowSpeedCoinText.setText("" + AppUtils.formatCompactNumber(Math.round(game.arrowSpeedCost)));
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
