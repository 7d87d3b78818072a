/*
 * Spends diamonds to upgrade the selected gun's arrows when its button is tapped. It reads and
 * writes shared state on the owning GunUpgradeFragment: the player data, the selected gun, the gun
 * repository, the current cost and the text views. This keeps the displayed numbers and the stored
 * gun in step after each purchase. Without enough diamonds it opens the currency purchase dialog
 * instead.
 */
package com.cyretor.fauji_game.home;

import android.view.View;

import com.cyretor.fauji_game.AppUtils;

class ArrowUpgradeClickListener implements View.OnClickListener {
    final GunUpgradeFragment owner;

    ArrowUpgradeClickListener(GunUpgradeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AppUtils.playClickSound(this.owner.getActivity());
        // The cost is checked against diamonds, not coins, and an equal balance is enough to buy.
        if (this.owner.playerData.getUserObtainDiamond() >= this.owner.arrowUpgradeCost) {
            this.owner.selectedGun.setArrowUpdateCount(this.owner.selectedGun.getArrowUpdateCount() + 1);
            this.owner.gunRepository.updateArrowUpdateCount(this.owner.selectedGun.getGunId(), this.owner.selectedGun.getArrowUpdateCount());
            this.owner.playerData.setUserObtainDiamond(this.owner.playerData.getUserObtainDiamond() - this.owner.arrowUpgradeCost);
            this.owner.coinCountText.setText("" + this.owner.playerData.getUserObtainCoin());
            this.owner.rubyCountText.setText("" + this.owner.playerData.getUserObtainDiamond());
            // The ammo gain is the gun's upgrade step with a floor of 2, so a step of 0 or 1 still
            // adds 2.
            int ammoGain = this.owner.selectedGun.getUpgradeStep();
            if (ammoGain < 2) {
                ammoGain = 2;
            }
            // The repository is written before setAmmo, so both use the same old ammo value;
            // swapping these two lines would store one gain too many.
            this.owner.gunRepository.updateAmmo(this.owner.selectedGun.getGunId(), this.owner.selectedGun.getAmmo() + ammoGain);
            this.owner.selectedGun.setAmmo(this.owner.selectedGun.getAmmo() + ammoGain);
            this.owner.playerData.setArrowUpdateCount(this.owner.playerData.getArrowUpdateCount() + 1);
            // This adds the gun's whole new ammo, not just this gain, to the arrow max power.
            this.owner.playerData.setArrowMaxPower(this.owner.selectedGun.getAmmo() + this.owner.playerData.getArrowMaxPower());
            // The next cost is 10% of max power with a floor of 2: max power 50 gives 5, while 15
            // gives 1.5 or less, so the cost becomes 2.
            this.owner.arrowUpgradeCost = (this.owner.playerData.getArrowMaxPower() * 10) / 100;
            if (this.owner.arrowUpgradeCost < 2) {
                this.owner.arrowUpgradeCost = 2;
            }
            this.owner.arrowUpgradeText.setText("" + this.owner.arrowUpgradeCost);
            this.owner.arrowStrengthText.setText("" + this.owner.playerData.getArrowMaxPower());
            return;
        }
        this.owner.showCurrencyPurchaseDialog(this.owner.getActivity(), true);
    }
}
