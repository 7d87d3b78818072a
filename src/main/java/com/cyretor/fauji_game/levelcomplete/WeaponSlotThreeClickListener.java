package com.cyretor.fauji_game.levelcomplete;

import android.view.View;

/**
 * Selects weapon slot 3 through the fragment.
 */
class WeaponSlotThreeClickListener implements View.OnClickListener {
    final LevelCompleteFragment game;

    WeaponSlotThreeClickListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        game.setStarRating(3);
    }
}
