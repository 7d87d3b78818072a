package com.cyretor.fauji_game.home;

import android.content.Intent;
import android.view.View;

import com.cyretor.fauji_game.GameConfig;

/**
 * Twitter listener; the Twitter page opens on every click, but the reward message is set only
 * once.
 */
class TwitterClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    TwitterClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The page is started before the reward check, so the link opens on every click, while
        // only the first click adds socialRewardCoins to the balance.
        Intent intent = fragment.createTwitterIntent(fragment.getActivity());
        fragment.startActivity(intent);
        // The claimed flag is set first, so later clicks leave the coins unchanged.
        if (!fragment.gameData.isTwitterCoinCollected()) {
            fragment.gameData.setTwitterCoinCollected(true);
            fragment.gameData.setUserObtainCoin(GameConfig.socialRewardCoins + fragment.gameData.getUserObtainCoin());
        }
    }
}
