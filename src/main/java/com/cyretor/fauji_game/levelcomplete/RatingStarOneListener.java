package com.cyretor.fauji_game.levelcomplete;

import android.view.View;

/**
 * Click handler for the first rating star; it forwards the value 1 to the host fragment.
 */
class RatingStarOneListener implements View.OnClickListener {
    final LevelCompleteFragment game;

    RatingStarOneListener(LevelCompleteFragment game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        // There is no sound or range check here, and the fragment gets the fixed value 1.
        game.setStarRating(1);
    }
}
