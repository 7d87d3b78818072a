package com.cyretor.fauji_game.levelcomplete;

import android.view.View;

/**
 * Click handler for the second rating star; it forwards the value 2 to the host fragment.
 */
class RatingStarTwoListener implements View.OnClickListener {
    final LevelCompleteFragment game;

    RatingStarTwoListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        // There is no sound or range check here, and the fragment gets the fixed value 2.
        game.setStarRating(2);
    }
}
