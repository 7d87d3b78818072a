package com.cyretor.fauji_game.levelcomplete;

import android.view.View;

/**
 * Click handler for the third rating star; it forwards the value 3 to the host fragment.
 */
class RatingStarThreeListener implements View.OnClickListener {
    final LevelCompleteFragment game;

    RatingStarThreeListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        // There is no sound or range check here, and the fragment gets the fixed value 3.
        game.setStarRating(3);
    }
}
