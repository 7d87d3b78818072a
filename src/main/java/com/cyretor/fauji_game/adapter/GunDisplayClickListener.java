/*
 * Handles the close button on a gun pager page. When the adapter's fragment is a
 * GunUpgradeFragment, it asks that fragment to hide the pager; otherwise the click has no effect.
 */
package com.cyretor.fauji_game.adapter;

import android.view.View;

import com.cyretor.fauji_game.home.GunUpgradeFragment;

class GunDisplayClickListener implements View.OnClickListener {

    final GunPagerAdapter adapter;

    GunDisplayClickListener(GunPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if(adapter.fragment instanceof GunUpgradeFragment){
            GunUpgradeFragment fragment = (GunUpgradeFragment)adapter.fragment;
            fragment.hidePager();
        }
    }
}
