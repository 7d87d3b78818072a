/*
 * Click handler that passes 3 to setStarRating on the dual game activity, selecting the middle of
 * the five star ratings.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class RatingStarThreeListener
        implements View.OnClickListener {
    RatingStarThreeListener(NewDualGameActivity newDualGameActivity) {
        this.activity = newDualGameActivity;
    }

    final NewDualGameActivity activity;

    @Override
    public void onClick(View view) {
        activity.setStarRating(3);
    }
}
