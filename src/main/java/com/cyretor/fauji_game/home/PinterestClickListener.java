package com.cyretor.fauji_game.home;

import android.view.View;

import com.cyretor.fauji_game.GameConfig;

/**
 * Pinterest listener; it opens the Pinterest page on every click, but the reward message is set only
 * once.
 */
class PinterestClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    PinterestClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        fragment.openPinterest();
        // The claimed flag is set first, so later clicks leave the coins unchanged.
        if (!fragment.gameData.isPinterestCoinCollected()) {
            fragment.gameData.setPinterestCoinCollected(true);
            // This adds socialRewardCoins to the current balance rather than setting it, so coins
            // earned elsewhere are kept.
            fragment.gameData.setUserObtainCoin(GameConfig.socialRewardCoins + fragment.gameData.getUserObtainCoin());
        }
    }
}
