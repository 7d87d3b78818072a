/*
 * Click handler that passes 4 to setStarRating on the dual game activity, selecting four stars out
 * of the five available.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class RatingStarFourListener
        implements View.OnClickListener {
    RatingStarFourListener(NewDualGameActivity newDualGameActivity) {
        this.activity = newDualGameActivity;
    }

    final NewDualGameActivity activity;

    @Override
    public void onClick(View view) {
        activity.setStarRating(4);
    }
}
