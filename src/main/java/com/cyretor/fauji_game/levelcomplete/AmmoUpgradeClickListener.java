package com.cyretor.fauji_game.levelcomplete;

import android.view.View;

import com.cyretor.fauji_game.AppUtils;

/**
 * Diamond-paid upgrade that raises ammo and the player's arrow max power.
 */
class AmmoUpgradeClickListener implements View.OnClickListener{
    final LevelCompleteFragment game;

    AmmoUpgradeClickListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playClickSound(game.getActivity());
        // Greater than or equal, so an exact diamond balance is enough.
        if(game.playerStats.getUserObtainDiamond() >= game.arrowUpgradeCost)
        {
            game.currentGun.setArrowUpdateCount(game.currentGun.getArrowUpdateCount()+1);
            game.weaponStore.updateArrowUpdateCount(game.currentGun.getId(),game.currentGun.getArrowUpdateCount());
            game.playerStats.setUserObtainDiamond(game.playerStats.getUserObtainDiamond() - game.arrowUpgradeCost);
            game.coinObtainText.setText("" + game.playerStats.getUserObtainCoin());
            game.rubyObtainText.setText("" + game.playerStats.getUserObtainDiamond());
            // Ammo rises by the upgrade step, with a minimum of 2.
            int power = game.currentGun.getUpgradeStep();
            if(power < 2)
                power = 2;
            game.weaponStore.updateAmmo(game.currentGun.getId(),game.currentGun.getAmmo()+power);
            game.currentGun.setAmmo(game.currentGun.getAmmo()+power);
            game.playerStats.setArrowUpdateCount(game.playerStats.getArrowUpdateCount() + 1);
            // The whole new ammo value is added to arrow max power.
            game.playerStats.setArrowMaxPower(game.currentGun.getAmmo() + game.playerStats.getArrowMaxPower());
            // The cost is 10% of arrow max power with a floor of 2. For example, 150 gives 15.
            game.arrowUpgradeCost = game.playerStats.getArrowMaxPower()*10/100;
            if(game.arrowUpgradeCost < 2)
                game.arrowUpgradeCost = 2;
            game.arrowUpgradeText.setText("" + game.arrowUpgradeCost);
            game.arrowStrengthText.setText("" + game.playerStats.getArrowMaxPower());
        }
        else
        {
            LevelCompleteFragment.showCurrencyPurchaseDialog(game,game.getActivity(),true);
        }
    }
}
