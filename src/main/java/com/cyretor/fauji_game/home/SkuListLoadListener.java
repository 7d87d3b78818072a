/*
 * Builds the store's product list from a Firestore document whose sku_list field holds the product
 * ids. On success it splits the list and pairs each id with a fixed pack image, amount and
 * currency type. It appends the packs to the owner's products and then calls restorePurchases. In
 * every other case it only logs why.
 */
package com.cyretor.fauji_game.home;

import android.util.Log;

import com.cyretor.fauji_game.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

class SkuListLoadListener implements OnCompleteListener<DocumentSnapshot> {
    final StoreShopFragment owner;

    SkuListLoadListener(StoreShopFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        String str;
        if (task.isSuccessful()) {
            Log.e("djflksfsdf", "task is success");
            DocumentSnapshot result = task.getResult();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("task is success ");
            stringBuilder.append(result);
            Log.e("sdfskfsdsf", stringBuilder.toString());
            // The document and its sku_list field must both exist; otherwise the key-not-found
            // message is logged.
            if (result.exists() && result.contains("sku_list")) {
                // Needs at least twelve comma-separated ids in a fixed order; trim drops spaces
                // around the commas, so "a, b" gives a and b.
                String[] split = result.getString("sku_list").split(",");
                // Entries 0 to 5 are coin packs of currency type 1, from 3000 up to 600000.
                this.owner.products.add(new com.cyretor.fauji_game.model.CoinPack(R.drawable.coin_pack_1, 3000, split[0].trim(), "", 1));
                this.owner.products.add(new com.cyretor.fauji_game.model.CoinPack(R.drawable.coin_pack_2, 5000, split[1].trim(), "", 1));
                this.owner.products.add(new com.cyretor.fauji_game.model.CoinPack(R.drawable.coin_pack_3, 10000, split[2].trim(), "", 1));
                this.owner.products.add(new com.cyretor.fauji_game.model.CoinPack(R.drawable.coin_pack_4, 220000, split[3].trim(), "", 1));
                this.owner.products.add(new com.cyretor.fauji_game.model.CoinPack(R.drawable.coin_pack_5, 300000, split[4].trim(), "", 1));
                this.owner.products.add(new com.cyretor.fauji_game.model.CoinPack(R.drawable.coin_pack_6, 600000, split[5].trim(), "", 1));
                // Entries 6 to 11 are gem packs of currency type 2, from 50 up to 50000.
                this.owner.products.add(new com.cyretor.fauji_game.model.CoinPack(R.drawable.gem_pack_1, 50, split[6].trim(), "", 2));
                this.owner.products.add(new com.cyretor.fauji_game.model.CoinPack(R.drawable.gem_pack_2, 300, split[7].trim(), "", 2));
                this.owner.products.add(new com.cyretor.fauji_game.model.CoinPack(R.drawable.gem_pack_3, 1000, split[8].trim(), "", 2));
                this.owner.products.add(new com.cyretor.fauji_game.model.CoinPack(R.drawable.gem__pack_4, 10000, split[9].trim(), "", 2));
                this.owner.products.add(new com.cyretor.fauji_game.model.CoinPack(R.drawable.gem_pack_5, 15000, split[10].trim(), "", 2));
                this.owner.products.add(new com.cyretor.fauji_game.model.CoinPack(R.drawable.gem__pack_6, 50000, split[11].trim(), "", 2));
                // products is appended to, not cleared, so another successful load adds a second
                // set.
                this.owner.restorePurchases();
                return;
            }
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("task is key not found ");
            stringBuilder2.append(result);
            str = stringBuilder2.toString();
        } else {
            str = "task is  not success";
        }
        Log.e("sdfskfsdsf", str);
    }
}
