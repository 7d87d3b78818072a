/*
 * Leaves the store by switching MainActivity to a new HomeFragment tagged "font_screen". Unlike
 * the upgrade screen's buttons, the click sound plays before the host check, so it is heard even
 * when no switch happens.
 */
package com.cyretor.fauji_game.home;

import android.view.View;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppUtils;

class StoreCloseClickListener implements View.OnClickListener {
    final StoreShopFragment storeFragment;

    StoreCloseClickListener(StoreShopFragment storeFragment) {
        this.storeFragment = storeFragment;
    }

    @Override
    public void onClick(View view) {
        androidx.fragment.app.FragmentActivity activity = this.storeFragment.getActivity();
        AppUtils.playClickSoundEffect(this.storeFragment.getContext());
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).switchScreen(new HomeFragment(), "font_screen", "font_screen");
        }
    }
}
