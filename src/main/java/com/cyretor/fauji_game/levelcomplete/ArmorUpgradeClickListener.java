package com.cyretor.fauji_game.levelcomplete;

import android.view.View;

import com.cyretor.fauji_game.AppUtils;

/**
 * Diamond-paid upgrade. It adds to the gun count and to the player's max throw power, then
 * reprices.
 */
class ArmorUpgradeClickListener implements View.OnClickListener{
    final LevelCompleteFragment game;

    ArmorUpgradeClickListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playClickSound(game.getActivity());
        // Greater than or equal, so an exact diamond balance is enough.
        if(game.playerStats.getUserObtainDiamond() >= game.gunUpgradeCost)
        {
            game.currentGun.setGunUpdateCount(game.currentGun.getGunUpdateCount()+game.arrowsPerShot);
            game.weaponStore.updateGunUpdateCount(game.currentGun.getId(),game.currentGun.getGunUpdateCount());
            game.playerStats.setUserObtainDiamond(game.playerStats.getUserObtainDiamond() - game.gunUpgradeCost);
            game.coinObtainText.setText("" + game.playerStats.getUserObtainCoin());
            game.rubyObtainText.setText("" + game.playerStats.getUserObtainDiamond());
            // The gun count rises by three times the upgrade step, with a minimum of 10. A step of
            // 2 gives 10 and a step of 5 gives 15.
            int power = game.currentGun.getUpgradeStep()*3;
            if(power < 10) {
                power = 10;
            }
            game.weaponStore.updateGunCount(game.currentGun.getId(),game.currentGun.getGunCount()+power);
            game.currentGun.setGunCount(game.currentGun.getGunCount()+power);
            // The whole new gun count is added to max throw power, not just the increment.
            game.playerStats.setMaxThrowPower(game.playerStats.getMaxThrowPower() + game.currentGun.getGunCount());
            game.gunStrengthText.setText("" + game.playerStats.getMaxThrowPower());
            // The cost is 25% of max throw power with a floor of 10. For example, 200 gives 50.
            game.gunUpgradeCost = game.playerStats.getMaxThrowPower()*25/100;
            if(game.gunUpgradeCost < 10)
                game.gunUpgradeCost = 10;
            game.gunUpgradeText.setText("" + game.gunUpgradeCost);
        }
        else
        {
            LevelCompleteFragment.showCurrencyPurchaseDialog(game,game.getActivity(),true);
        }
    }
}
