/*
 * Spends diamonds to raise the current gun's ammo. Each change is written to both the database and
 * preferences, then the next price is recomputed and the shared text views of
 * LevelCompleteFragment are refreshed.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.view.View;

import com.cyretor.fauji_game.AppUtils;

class AmmoUpgradeClickListener implements View.OnClickListener{
    final LevelCompleteFragment game;

    AmmoUpgradeClickListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playClickSound(game.getActivity());
        // When diamonds are short, nothing changes and the purchase dialog opens with true, the
        // flag the diamond-priced upgrades pass; the coin-priced ones pass false.
        if(game.appPreferences.getUserObtainDiamond() >= game.arrowUpgradeCost)
        {
            game.gun.setArrowUpdateCount(game.gun.getArrowUpdateCount()+1);
            game.gameDatabase.updateArrowUpdateCount(game.gun.getGunId(),game.gun.getArrowUpdateCount());
            game.appPreferences.setUserObtainDiamond(game.appPreferences.getUserObtainDiamond() - game.arrowUpgradeCost);
            game.coinObtainText.setText("" + game.appPreferences.getUserObtainCoin());
            game.rubyObtainText.setText("" + game.appPreferences.getUserObtainDiamond());
            int power = game.gun.getUpgradeStep();
            if(power < 2)
                power = 2;
            // Both the database write and the in-memory update add power to the old ammo, so
            // setAmmo must come second or the stored value would be off by power.
            game.gameDatabase.updateAmmo(game.gun.getGunId(),game.gun.getAmmo()+power);
            game.gun.setAmmo(game.gun.getAmmo()+power);
            game.appPreferences.setArrowUpdateCount(game.appPreferences.getArrowUpdateCount() + 1);
            // Max power grows by the whole new ammo total, not by power. For example, ammo 10 with
            // step 1 gives power 2 and ammo 12, max power 88 becomes 100, and the next cost is
            // 100*10/100 = 10.
            game.appPreferences.setArrowMaxPower(game.gun.getAmmo() + game.appPreferences.getArrowMaxPower());
            game.arrowUpgradeCost = game.appPreferences.getArrowMaxPower()*10/100;
            // The price never drops below 2 diamonds.
            if(game.arrowUpgradeCost < 2)
                game.arrowUpgradeCost = 2;
            game.arrowUpgradeText.setText("" + game.arrowUpgradeCost);
            game.arrowStrengthText.setText("" + game.appPreferences.getArrowMaxPower());
        }
        else
        {
            game.showCurrencyPurchaseDialog(game.getActivity(),true);
        }
    }
}
