package com.cyretor.fauji_game.Activities;

import android.view.View;

import com.cyretor.fauji_game.home.StoreShopFragment;

/**
 * Back button on the store screen; it finishes the store's host activity and returns to whatever
 * screen launched it.
 */
class StoreBackClickListener implements View.OnClickListener {

    final StoreShopFragment storeShopScreen;

    StoreBackClickListener(StoreShopFragment storeshopscreen) {
        storeShopScreen = storeshopscreen;
    }

    @Override
    public void onClick(View view) {
        storeShopScreen.getActivity().finish();
    }
}
