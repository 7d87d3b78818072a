package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class DualModeFourListener
        implements View.OnClickListener {
    DualModeFourListener(NewDualGameActivity newDualGameActivity) {
        this.activity = newDualGameActivity;
    }

    final NewDualGameActivity activity;

    @Override
    public void onClick(View view) {
        activity.setStarRating(4);
    }
}
