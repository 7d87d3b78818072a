/*
 * Spends coins to lower the selected gun's intensity by 50 per tap, as long as the intensity is
 * still above 50. The price is recomputed from the current intensity on each tap. After a
 * purchase, the new intensity is written to the player data, the gun object and the gun
 * repository, and the owning GunUpgradeFragment's price and coin views are refreshed. At 50 or
 * below the tap only plays the empty sound.
 */
package com.cyretor.fauji_game.home;

import android.util.Log;
import android.view.View;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.R;

class IntensityUpgradeClickListener implements View.OnClickListener {
    final GunUpgradeFragment owner;

    IntensityUpgradeClickListener(GunUpgradeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.selectedGun.getIntensity() > 50) {
            // The price falls as intensity rises: intensity 250 gives (200 × 3) / 4 = 150, times
            // priceMultiplier.
            this.owner.gunIntensityPrice = ((450 - this.owner.selectedGun.getIntensity()) * 3) / 4 * this.owner.priceMultiplier;
            AppUtils.playClickSound(this.owner.getActivity());
            if (this.owner.gunIntensityPrice <= this.owner.playerData.getUserObtainCoin()) {
                float currentIntensity = this.owner.selectedGun.getIntensity() - 50.0f;
                this.owner.playerData.setArrowCurrIntensity(currentIntensity);
                // The difference is rounded before it is stored as the new coin count.
                this.owner.playerData.setUserObtainCoin((long) Math.round(this.owner.playerData.getUserObtainCoin() - this.owner.gunIntensityPrice));
                this.owner.coinCountText.setText("" + this.owner.playerData.getUserObtainCoin());
                this.owner.rubyCountText.setText("" + this.owner.playerData.getUserObtainDiamond());
                // The button switches to the locked look once this purchase brings intensity to 50
                // or less, matching the guard above.
                if (this.owner.playerData.getArrowCurrIntensity() <= 50.0f) {
                    this.owner.gunIntensityButton.setBackgroundResource(R.drawable.locked_medium_btn);
                } else {
                    this.owner.gunIntensityButton.setBackgroundResource(R.drawable.medium_green_btn);
                }
                this.owner.selectedGun.setIntensity(Math.round(currentIntensity));
                this.owner.gunRepository.updateIntensity(this.owner.selectedGun.getGunId(), Math.round(currentIntensity));
                Log.e("dskfhjksjfdsf", "this is curent coin amoutn " + (this.owner.playerData.getArrowCurrIntensity() * 4.0f)
                        + "  2 " + ((this.owner.playerData.getArrowCurrIntensity() * 2.0f) / 100.0f));
                // The price is recomputed from the lowered intensity, so each further step costs
                // more.
                this.owner.gunIntensityPrice = ((450 - this.owner.selectedGun.getIntensity()) * 3) / 4 * this.owner.priceMultiplier;
                this.owner.intensityUpgradeCoinText.setText("" + AppUtils.formatCompactNumber((long) Math.round(this.owner.gunIntensityPrice)));
                return;
            }
            this.owner.showCurrencyPurchaseDialog(this.owner.getActivity(), false);
            return;
        }
        AppUtils.playEmptySound(this.owner.getActivity());
    }
}
