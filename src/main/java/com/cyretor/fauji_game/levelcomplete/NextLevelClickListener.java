/*
 * Moves from the result screen to the next level through the hosting AndroidLauncher. On certain
 * levels, though, a tap shows the rate-us dialog instead.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.LibGDXClass.AndroidLauncher;

class NextLevelClickListener implements View.OnClickListener {
    final LevelCompleteFragment game;

    NextLevelClickListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        Log.e("kjdfhkjdf","this is "+game.appPreferences.getCurrentUserLevel()+" no of played time "+game.appPreferences.getUserOpenAppCount());
        // The prompt needs isRated false, an open count above -500 and level % 35 == 34, i.e.
        // levels 34, 69, 104 and so on. isRated is set first, so the following tap advances.
        if(!game.isRated&&game.appPreferences.getUserOpenAppCount() > -500&&game.level%35==34)
        {
            game.isRated = true;
            game.showRateUsDialog(game.getActivity());
        }
        else {
            Activity activity = game.getActivity();
            if(activity instanceof AndroidLauncher)
            {
                AppUtils.playClickSound(game.getActivity());
                ((AndroidLauncher)activity).selectLevel(game.level+1);
            }
        }
    }
}
