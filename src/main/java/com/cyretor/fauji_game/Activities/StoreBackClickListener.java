package com.cyretor.fauji_game.Activities;

import android.view.View;

/**
 * Back button on the store screen; it finishes the activity and returns to whatever screen
 * launched it.
 */
class StoreBackClickListener implements View.OnClickListener {

    final StoreShopScreen storeShopScreen;

    StoreBackClickListener(StoreShopScreen storeshopscreen) {
        storeShopScreen = storeshopscreen;
    }

    @Override
    public void onClick(View view) {
        storeShopScreen.finish();
    }
}
