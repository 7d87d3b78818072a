package com.cyretor.fauji_game.levelcomplete;

import android.view.View;

/**
 * Selects weapon slot 2 through the fragment.
 */
class WeaponSlotTwoClickListener implements View.OnClickListener {
    final LevelCompleteFragment game;

    WeaponSlotTwoClickListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        game.setStarRating(2);
    }
}
