/*
 * Only when the host is a MainActivity does it play the click sound and switch to a new
 * StoreShopFragment under the "store" name. Unlike the settings listener, no sound plays for any
 * other host.
 */
package com.cyretor.fauji_game.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.Activities.MainActivity;

class StoreClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    StoreClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof MainActivity) {
            AppUtils.playClickSound(fragment.getContext());
            // This local fragment shadows the listener's field, so from here on the name means the
            // new store screen.
            StoreShopFragment fragment = new StoreShopFragment();
            ((MainActivity) activity).switchScreen(fragment, "store", "store");
        }
    }
}
