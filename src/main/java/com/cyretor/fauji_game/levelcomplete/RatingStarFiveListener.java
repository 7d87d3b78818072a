/*
 * Sets the host's star rating to five when the fifth star is tapped.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.view.View;

 class RatingStarFiveListener implements View.OnClickListener {

    final LevelCompleteFragment host;
        RatingStarFiveListener(LevelCompleteFragment host) {
        this.host=host;
    }

        @Override
        public void onClick(View v) {
        host.setStarRating(5);
        }
        }
