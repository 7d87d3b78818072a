/*
 * Loads store prices: collects each product id from the store fragment, asks its billing service
 * for in-app details, writes each returned price into the matching stored CoinPack, then posts a
 * RefreshUiTask to the UI thread.
 */
package com.cyretor.fauji_game.home;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import com.cyretor.fauji_game.model.CoinPack;

class InAppPriceLoader implements Runnable {
    final StoreShopFragment storeFragment;

    InAppPriceLoader(StoreShopFragment storeFragment) {
        this.storeFragment = storeFragment;
    }

    public void run() {
        ArrayList<String> skuList = new ArrayList<>();
        for (int i = 0; i < this.storeFragment.products.size(); i++) {
            skuList.add(this.storeFragment.products.get(i).getProductId());
        }
        Bundle querySkus = new Bundle();
        // The ids travel in the bundle under ITEM_ID_LIST, the key the details query reads.
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
        try {
            Bundle skuDetails = this.storeFragment.billingService.getSkuDetails(3, this.storeFragment.getActivity().getPackageName(), "inapp", querySkus);
            // Only response code 0 is processed; any other code leaves prices unchanged and posts
            // no refresh.
            if (skuDetails.getInt("RESPONSE_CODE") == 0) {
                ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
                Log.e("dfsklfsf", "this is response striing " + responseList.size());
                Iterator<String> iterator = responseList.iterator();
                while (iterator.hasNext()) {
                    String thisResponse = iterator.next();
                    Log.e("dfsklfsf", "this is response striing " + thisResponse);
                    JSONObject object = new JSONObject(thisResponse);
                    String sku = object.getString("productId");
                    String price = object.getString("price");
                    CoinPack pack = new CoinPack(sku);
                    // indexOf looks for the stored pack equal to a new pack built from the
                    // returned id; an id with no equal entry gives -1, get throws, and the catch
                    // below ends the whole update before the refresh.
                    CoinPack storedPack = this.storeFragment.products.get(this.storeFragment.products.indexOf(pack));
                    storedPack.setPrice(price);
                }
                // View changes go through runOnUiThread so they happen on the main thread
                // whichever thread runs this.
                this.storeFragment.getActivity().runOnUiThread(new RefreshUiTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
