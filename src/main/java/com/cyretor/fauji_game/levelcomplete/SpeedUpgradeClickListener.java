package com.cyretor.fauji_game.levelcomplete;

import android.util.Log;
import android.view.View;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.R;

/**
 * Raises gun speed by 25 per purchase, paid in coins. Speed is capped once it reaches 500.
 */
class SpeedUpgradeClickListener implements View.OnClickListener {
    final LevelCompleteFragment game;

    SpeedUpgradeClickListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        if(game.currentGun.getSpeed() < 500) {
            // Price is speed times multiplier over 15. For example, 300*2/15 = 40.
            game.arrowSpeedCost = (game.currentGun.getSpeed()*game.multiplier/15);
            AppUtils.playClickSound(game.getActivity());
            // Strictly less than, so coins exactly equal to the cost are refused.
            if(game.arrowSpeedCost < game.playerStats.getUserObtainCoin())
            {
                float currSpeed = game.currentGun.getSpeed()+25;
                game.playerStats.setArrowCurrSpeed(currSpeed);
                game.playerStats.setUserObtainCoin(Math.round((float) game.playerStats.getUserObtainCoin() - game.arrowSpeedCost));
                game.coinObtainText.setText("" + game.playerStats.getUserObtainCoin());
                game.rubyObtainText.setText("" + game.playerStats.getUserObtainDiamond());
                Log.e("kjdfhdsfsd", "new speed is " + currSpeed);

                if(game.playerStats.getArrowCurrSpeed() >= 500f)
                {
                    game.arrowSpeedLayout.setBackgroundResource(R.drawable.locked_medium_btn);
                }
                else
                    game.arrowSpeedLayout.setBackgroundResource(R.drawable.medium_green_btn);
                game.currentGun.setSpeed(Math.round(currSpeed));
                game.weaponStore.updateSpeed(game.currentGun.getId(),Math.round(currSpeed));
                // The next price is currSpeed/15 with no multiplier, unlike the formula used
                // before purchase.
                game.arrowSpeedCost = (currSpeed/15);
                game.upgradeArrowSpeedCoinText.setText("" + AppUtils.formatCompactNumber(Math.round(game.arrowSpeedCost)));
            }
            else
            {
                LevelCompleteFragment.showCurrencyPurchaseDialog(game,game.getActivity(),false);
            }
        }
        else
        {
            AppUtils.playEmptySound(game.getActivity());
        }
    }
}
