/*
 * Spends coins to raise the selected gun's speed by 25 per tap while the speed is below 500. The
 * price is speed × priceMultiplier / 15, computed before the check and again after the purchase. A
 * purchase updates the player data, the gun and the gun repository, refreshes the coin views and
 * locks the button once speed reaches 500. Without enough coins it opens the purchase dialog, and
 * at 500 or more it plays the empty sound.
 */
package com.cyretor.fauji_game.home;

import android.util.Log;
import android.view.View;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.R;

class SpeedUpgradeClickListener implements View.OnClickListener {
    final GunUpgradeFragment owner;

    SpeedUpgradeClickListener(GunUpgradeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.selectedGun.getSpeed() < 500) {
            // For example, speed 300 with a multiplier of 1 costs 300 / 15 = 20 coins.
            this.owner.arrowSpeedPrice = (this.owner.selectedGun.getSpeed() * this.owner.priceMultiplier) / 15;
            AppUtils.playClickSound(this.owner.getActivity());
            if (this.owner.arrowSpeedPrice <= this.owner.playerData.getUserObtainCoin()) {
                float newSpeed = this.owner.selectedGun.getSpeed() + 25;
                this.owner.playerData.setArrowCurrSpeed(newSpeed);
                this.owner.playerData.setUserObtainCoin((long) Math.round(this.owner.playerData.getUserObtainCoin() - this.owner.arrowSpeedPrice));
                this.owner.coinCountText.setText("" + this.owner.playerData.getUserObtainCoin());
                this.owner.rubyCountText.setText("" + this.owner.playerData.getUserObtainDiamond());
                Log.e("kjdfhdsfsd", "new speed is " + newSpeed);
                // A speed of 475 plus 25 reaches 500, so that purchase shows the locked button and
                // later taps take the empty-sound path.
                if (this.owner.playerData.getArrowCurrSpeed() >= 500.0f) {
                    this.owner.arrowSpeedButton.setBackgroundResource(R.drawable.locked_medium_btn);
                } else {
                    this.owner.arrowSpeedButton.setBackgroundResource(R.drawable.medium_green_btn);
                }
                this.owner.selectedGun.setSpeed(Math.round(newSpeed));
                this.owner.gunRepository.updateSpeed(this.owner.selectedGun.getGunId(), Math.round(newSpeed));
                // The price is recomputed from the new speed, so each step costs a little more.
                this.owner.arrowSpeedPrice = (this.owner.selectedGun.getSpeed() * this.owner.priceMultiplier) / 15;
                this.owner.upgradeArrowSpeedCoinText.setText("" + AppUtils.formatCompactNumber((long) Math.round(this.owner.arrowSpeedPrice)));
                return;
            }
            this.owner.showCurrencyPurchaseDialog(this.owner.getActivity(), false);
            return;
        }
        AppUtils.playEmptySound(this.owner.getActivity());
    }
}
