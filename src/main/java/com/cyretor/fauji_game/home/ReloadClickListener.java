package com.cyretor.fauji_game.home;

import android.view.View;

/**
 * Reload button listener; it opens the store.
 */
class ReloadClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    ReloadClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openStore();
    }
}
