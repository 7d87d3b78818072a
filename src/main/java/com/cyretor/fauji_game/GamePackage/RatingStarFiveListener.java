/*
 * Click handler that sets a five-star rating on the dual game activity through setStarRating(5);
 * the other star listeners pass 1 to 4.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class RatingStarFiveListener
        implements View.OnClickListener {
    RatingStarFiveListener(NewDualGameActivity newDualGameActivity) {
        this.activity = newDualGameActivity;
    }

    final NewDualGameActivity activity;

    @Override
    public void onClick(View view) {
        activity.setStarRating(5);
    }
}
