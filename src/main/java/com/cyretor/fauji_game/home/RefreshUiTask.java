/*
 * Runs on the UI thread after prices load: closes the store's loading dialog, then tells its
 * adapter to redraw with the new prices.
 */
package com.cyretor.fauji_game.home;

import com.cyretor.fauji_game.AppUtils;

class RefreshUiTask implements Runnable {
    final InAppPriceLoader priceLoader;

    RefreshUiTask(InAppPriceLoader priceLoader) {
        this.priceLoader = priceLoader;
    }

    public void run() {
        AppUtils.dismissDialog(this.priceLoader.storeFragment.getActivity(), this.priceLoader.storeFragment.loadingDialog);
        this.priceLoader.storeFragment.adapter.notifyDataSetChanged();
    }
}
