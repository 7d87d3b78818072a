/*
 * Logs the click and then calls the home fragment's openWeaponry. Unlike WeaponryClickListener,
 * this listener makes no level check of its own.
 */
package com.cyretor.fauji_game.home;

import android.util.Log;
import android.view.View;

class UpgradeClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    UpgradeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.e("kjdhfksfsdf", "click upgrade btn ");
        fragment.openWeaponry();
    }
}
