/*
 * Shows a short "Online version Coming Soon" toast on every click, using the home fragment's
 * activity as its context; no state changes.
 */
package com.cyretor.fauji_game.home;

import android.view.View;
import android.widget.Toast;

class ComingSoonClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    ComingSoonClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(fragment.getActivity(), "Online version Coming Soon ", Toast.LENGTH_SHORT).show();
    }
}
