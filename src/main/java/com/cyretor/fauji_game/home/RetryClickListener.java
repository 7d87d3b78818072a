package com.cyretor.fauji_game.home;

import android.view.View;

/**
 * Retry button listener; like reload, it opens the store.
 */
class RetryClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    RetryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openStore();
    }
}
