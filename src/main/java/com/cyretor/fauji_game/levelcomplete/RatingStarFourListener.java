/*
 * Sets the host's star rating to four when the fourth star is tapped.
 */
package com.cyretor.fauji_game.levelcomplete;

import android.view.View;

 class RatingStarFourListener implements View.OnClickListener {

    final LevelCompleteFragment host;
        RatingStarFourListener(LevelCompleteFragment host) {
        this.host=host;
    }

        @Override
        public void onClick(View v) {
        host.setStarRating(4);
        }
        }
