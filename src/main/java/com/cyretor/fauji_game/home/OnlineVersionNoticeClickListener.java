/*
 * Each click only raises a short "Available in online version" toast through the home fragment's
 * activity; nothing else is touched.
 */
package com.cyretor.fauji_game.home;

import android.view.View;
import android.widget.Toast;

class OnlineVersionNoticeClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    OnlineVersionNoticeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(fragment.getActivity(), "Available in online version", Toast.LENGTH_SHORT).show();
    }
}
