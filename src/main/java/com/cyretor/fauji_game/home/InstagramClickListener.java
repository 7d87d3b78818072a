/*
 * Opens the social page through HomeFragment and pays a one-time coin reward on the first tap.
 */
package com.cyretor.fauji_game.home;

import android.view.View;

import com.cyretor.fauji_game.GameConfig;

class InstagramClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    InstagramClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openInstagram();
        // The collected flag makes later taps skip this block, so socialRewardCoins is added once.
        // For example, with 100 stored coins and a reward of 50, the first tap stores 150.
        if (!fragment.gameData.isInstagramCoinCollected()) {
            fragment.gameData.setInstagramCoinCollected(true);
            fragment.gameData.setUserObtainCoin(GameConfig.socialRewardCoins + fragment.gameData.getUserObtainCoin());
        }
    }
}
