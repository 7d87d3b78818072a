/*
 * Click handler whose onClick does nothing, for views that need a listener but no action.
 */
package com.cyretor.fauji_game.home;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final GunUpgradeFragment owner;

    NoOpClickListener(GunUpgradeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
