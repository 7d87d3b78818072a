/*
 * Spends diamonds to raise the player's max throw power through the selected gun. On success it
 * raises the gun's update count by arrowsPerShot and adds a power gain to the gun count and the
 * player's max throw power. It saves these through the gun repository and sets the price of the
 * next upgrade. Without enough diamonds it opens the currency purchase dialog instead.
 */
package com.cyretor.fauji_game.home;

import android.view.View;

import com.cyretor.fauji_game.AppUtils;

class PowerUpgradeClickListener implements View.OnClickListener {
    final GunUpgradeFragment owner;

    PowerUpgradeClickListener(GunUpgradeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playClickSound(this.owner.getActivity());
        if (this.owner.playerData.getUserObtainDiamond() >= this.owner.gunUpgradeCost) {
            this.owner.selectedGun.setGunUpdateCount(this.owner.selectedGun.getGunUpdateCount() + this.owner.arrowsPerShot);
            this.owner.gunRepository.updateGunUpdateCount(this.owner.selectedGun.getGunId(), this.owner.selectedGun.getGunUpdateCount());
            this.owner.playerData.setUserObtainDiamond(this.owner.playerData.getUserObtainDiamond() - this.owner.gunUpgradeCost);
            this.owner.coinCountText.setText("" + this.owner.playerData.getUserObtainCoin());
            this.owner.rubyCountText.setText("" + this.owner.playerData.getUserObtainDiamond());
            // The gain is three times the gun's upgrade step with a floor of 10: step 2 gives 6,
            // which is raised to 10, and step 5 gives 15.
            int powerGain = this.owner.selectedGun.getUpgradeStep() * 3;
            if (powerGain < 10) {
                powerGain = 10;
            }
            // The repository gets the old count plus the gain before setGunCount runs, so both
            // hold the same new value.
            this.owner.gunRepository.updateGunCount(this.owner.selectedGun.getGunId(), this.owner.selectedGun.getGunCount() + powerGain);
            this.owner.selectedGun.setGunCount(this.owner.selectedGun.getGunCount() + powerGain);
            this.owner.playerData.setMaxThrowPower(this.owner.playerData.getMaxThrowPower() + powerGain);
            this.owner.gunStrengthText.setText("" + this.owner.playerData.getMaxThrowPower());
            // The next cost is 25% of max throw power with a floor of 10: 200 gives 50, while 30
            // gives 7.5 or less, which is raised to 10.
            this.owner.gunUpgradeCost = (this.owner.playerData.getMaxThrowPower() * 25) / 100;
            if (this.owner.gunUpgradeCost < 10) {
                this.owner.gunUpgradeCost = 10;
            }
            this.owner.gunUpgradeText.setText("" + this.owner.gunUpgradeCost);
            return;
        }
        this.owner.showCurrencyPurchaseDialog(this.owner.getActivity(), true);
    }
}
