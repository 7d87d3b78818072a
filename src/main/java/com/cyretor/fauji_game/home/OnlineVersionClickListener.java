/*
 * Shows an "Available in online version" toast on each click, using the home fragment's activity
 * as context; it changes no game state.
 */
package com.cyretor.fauji_game.home;

import android.view.View;
import android.widget.Toast;

class OnlineVersionClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    OnlineVersionClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        Toast.makeText(fragment.getActivity(), "Available in online version", Toast.LENGTH_SHORT).show();
    }
}
