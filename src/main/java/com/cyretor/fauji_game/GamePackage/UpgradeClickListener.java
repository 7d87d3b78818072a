/*
 * Sends the player to the main activity through GameNavigator.startMainActivityWithExtras, with
 * the is_launch_upgrade extra set to true.
 */
package com.cyretor.fauji_game.GamePackage;

import android.os.Bundle;
import android.view.View;

import com.cyretor.fauji_game.GameNavigator;

class UpgradeClickListener implements View.OnClickListener {
    final NewGameActivity activity;

    UpgradeClickListener(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_launch_upgrade", true);
        GameNavigator.startMainActivityWithExtras(activity, bundle);
    }
}
