package com.cyretor.fauji_game.levelcomplete;

import android.view.View;

/**
 * Selects weapon slot 1 through the fragment.
 */
class WeaponSlotOneClickListener implements View.OnClickListener {
    final LevelCompleteFragment game;

    WeaponSlotOneClickListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        game.setStarRating(1);
    }
}
