/*
 * Moves LevelsFragment back one season and redraws it, stopping at index 0 so currentSeason never
 * goes negative.
 */
package com.cyretor.fauji_game.home;

import android.util.Log;
import android.view.View;

class PreviousSeasonListener implements View.OnClickListener {

    final LevelsFragment levelsFragment;

    PreviousSeasonListener(LevelsFragment levelsFragment) {
        this.levelsFragment = levelsFragment;
    }

    @Override
    public void onClick(View view) {

        Log.e("kjhkjfdhsf", "click left " + this.levelsFragment.currentSeason);
        if (this.levelsFragment.currentSeason > 0) {
            this.levelsFragment.currentSeason--;
            this.levelsFragment.showSeason();
        }

    }
}
