/*
 * Checks that the purchase JSON parses and has a productId, then passes the raw string to
 * handlePurchaseSuccess. If either check fails, it shows a long toast and prints the stack trace.
 */
package com.cyretor.fauji_game.home;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseParseRunnable implements Runnable {
    final StoreShopFragment owner;
    final String json;

    PurchaseParseRunnable(StoreShopFragment owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            // The value is discarded; getString throws when the key is missing, and that is the
            // check.
            new JSONObject(json).getString("productId");
            owner.handlePurchaseSuccess(json);
        } catch (JSONException exception) {
            Toast.makeText(owner.getActivity(), "Failed to parse purchase data.", Toast.LENGTH_LONG).show();
            exception.printStackTrace();
        }
    }
}
