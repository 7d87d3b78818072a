/*
 * Sends a button click to the dual game activity's onBackPressed, so the button acts like the
 * system back key.
 */
package com.cyretor.fauji_game.GamePackage;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {
    final NewDualGameActivity activity;

    BackPressClickListener(NewDualGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
