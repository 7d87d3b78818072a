/*
 * Holds only the home fragment and forwards each click to its openStore, with no sound and no
 * checks of its own.
 */
package com.cyretor.fauji_game.home;

import android.view.View;

/**
 * Add-ruby button listener; it opens the store.
 */
class AddRubyClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    AddRubyClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openStore();
    }
}
