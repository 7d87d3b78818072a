package com.cyretor.fauji_game.home;

import android.util.Log;
import android.view.View;

class NextSeasonListener implements View.OnClickListener {

    final LevelsFragment levelsFragment;

    NextSeasonListener(LevelsFragment levelsFragment) {
        this.levelsFragment = levelsFragment;
    }

    @Override
    public void onClick(View view) {

        Log.e("kjhkjfdhsf", "click right " + this.levelsFragment.currentSeason);
        // 7 is the last index showSeason handles (eight seasons), so the index never passes
        // it.
        if (this.levelsFragment.currentSeason < 7) {
            this.levelsFragment.currentSeason++;
            this.levelsFragment.showSeason();
        }

    }
}
