package com.cyretor.fauji_game.home;

import android.view.View;

import com.cyretor.fauji_game.GameConfig;

class GameLaunchClickListener implements View.OnClickListener {
    final HomeFragment gameController;

    GameLaunchClickListener(HomeFragment gameController) {
        this.gameController = gameController;
    }

    @Override
    public void onClick(View v) {
        gameController.openInstagram();
        if (!gameController.gameData.isInstagramCoinCollected()) {
            gameController.gameData.setInstagramCoinCollected(true);
            gameController.gameData.setUserObtainCoin(GameConfig.socialRewardCoins + gameController.gameData.getUserObtainCoin());
        }
    }
}
