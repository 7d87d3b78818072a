/*
 * Spends diamonds to strengthen the current gun. Its gun count and the stored max throw power rise
 * by the same increment, the database follows, and the next price is derived from the new max
 * throw power.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.view.View;

import com.cyretor.fauji_game.AppUtils;

class GunUpgradeClickListener implements View.OnClickListener{
    final LevelCompleteFragment game;

    GunUpgradeClickListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playClickSound(game.getActivity());
        if(game.appPreferences.getUserObtainDiamond() >= game.gunStrengthCost)
        {
            // The update count grows by the fragment's arrowCount rather than by one.
            game.gun.setGunUpdateCount(game.gun.getGunUpdateCount()+game.arrowCount);
            game.gameDatabase.updateGunUpdateCount(game.gun.getGunId(),game.gun.getGunUpdateCount());
            game.appPreferences.setUserObtainDiamond(game.appPreferences.getUserObtainDiamond() - game.gunStrengthCost);
            game.coinObtainText.setText("" + game.appPreferences.getUserObtainCoin());
            game.rubyObtainText.setText("" + game.appPreferences.getUserObtainDiamond());
            // Three times the gun's upgrade step, with a floor of 10. For example, step 2 gives 6,
            // which is raised to 10, while step 5 gives 15.
            int power = game.gun.getUpgradeStep()*3;
            if(power < 10) {
                power = 10;
            }
            // Both updates add power to the old count, so the database must be written before
            // setGunCount.
            game.gameDatabase.updateGunCount(game.gun.getGunId(),game.gun.getGunCount()+power);
            game.gun.setGunCount(game.gun.getGunCount()+power);
            // Max throw power rises by the same increment.
            game.appPreferences.setMaxThrowPower(game.appPreferences.getMaxThrowPower() + power);
            game.gunStrengthText.setText("" + game.appPreferences.getMaxThrowPower());
            // A quarter of max throw power, with a floor of 10. For example, 185 plus an increment
            // of 15 is 200, so the next cost is 50.
            game.gunStrengthCost = game.appPreferences.getMaxThrowPower()*25/100;
            if(game.gunStrengthCost < 10)
                game.gunStrengthCost = 10;
            game.gunUpgradeText.setText("" + game.gunStrengthCost);
        }
        else
        {
            game.showCurrencyPurchaseDialog(game.getActivity(),true);
        }
    }
}
