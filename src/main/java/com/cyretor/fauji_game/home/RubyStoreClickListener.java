/*
 * Opens the store from the upgrade screen by switching MainActivity to a new StoreShopFragment
 * tagged "store". The click sound, like the switch, happens only when the host is a MainActivity.
 */
package com.cyretor.fauji_game.home;

import android.view.View;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppUtils;

class RubyStoreClickListener implements View.OnClickListener {
    final GunUpgradeFragment owner;

    RubyStoreClickListener(GunUpgradeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        androidx.fragment.app.FragmentActivity activity = this.owner.getActivity();
        if (activity instanceof MainActivity) {
            AppUtils.playClickSound(this.owner.getContext());
            ((MainActivity) activity).switchScreen(new StoreShopFragment(), "store", "store");
        }
    }
}
