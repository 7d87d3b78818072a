/*
 * Restarts the level just played: the hosting AndroidLauncher selects game.level itself, where
 * NextLevelClickListener selects game.level + 1. Without an AndroidLauncher host, nothing happens.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.app.Activity;
import android.view.View;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.LibGDXClass.AndroidLauncher;

class ReplayLevelClickListener implements View.OnClickListener {
    final LevelCompleteFragment game;

    ReplayLevelClickListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        Activity activity = game.getActivity();
        if(activity instanceof AndroidLauncher)
        {
            AppUtils.playClickSound(game.getActivity());
            ((AndroidLauncher)activity).selectLevel(game.level);
        }
    }
}
