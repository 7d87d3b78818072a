package com.cyretor.fauji_game.home;

import android.content.Intent;
import android.view.View;

import com.cyretor.fauji_game.GameConfig;

/**
 * Facebook listener; the Facebook page opens on every click, but the reward message is set
 * only once.
 */
class FacebookClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    FacebookClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The intent is started with no check, so the page opens whether or not the reward was
        // already granted.
        Intent intent = fragment.createFacebookIntent(fragment.getActivity());
        fragment.startActivity(intent);
        // The claimed flag is set first, so later clicks leave the coins unchanged.
        if (!fragment.gameData.isFacebookCoinCollected()) {
            fragment.gameData.setFacebookCoinCollected(true);
            // The reward is added to the current coin balance rather than replacing it.
            fragment.gameData.setUserObtainCoin(GameConfig.socialRewardCoins + fragment.gameData.getUserObtainCoin());
        }
    }
}
