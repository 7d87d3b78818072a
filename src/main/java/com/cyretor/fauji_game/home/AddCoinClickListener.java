package com.cyretor.fauji_game.home;

import android.view.View;

/**
 * Add-coin button listener; like add-ruby, it opens the store.
 */
class AddCoinClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    AddCoinClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This is the same store entry as the add-ruby button, and no click sound is played here.
        fragment.openStore();
    }
}
