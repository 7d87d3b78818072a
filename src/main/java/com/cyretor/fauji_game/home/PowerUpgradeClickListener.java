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
            this.owner.selectedGun.f(this.owner.selectedGun.p() + this.owner.arrowsPerShot);
            this.owner.gunRepository.b(this.owner.selectedGun.h(), this.owner.selectedGun.p());
            this.owner.playerData.setUserObtainDiamond(this.owner.playerData.getUserObtainDiamond() - this.owner.gunUpgradeCost);
            this.owner.coinCountText.setText("" + this.owner.playerData.getUserObtainCoin());
            this.owner.rubyCountText.setText("" + this.owner.playerData.getUserObtainDiamond());
            int i = this.owner.selectedGun.q() * 3;
            if (i < 10) {
                i = 10;
            }
            this.owner.gunRepository.f(this.owner.selectedGun.h(), this.owner.selectedGun.m() + i);
            this.owner.selectedGun.d(this.owner.selectedGun.m() + i);
            this.owner.playerData.setMaxThrowPower(this.owner.playerData.getMaxThrowPower() + this.owner.selectedGun.m());
            this.owner.gunStrengthText.setText("" + this.owner.playerData.getMaxThrowPower());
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
