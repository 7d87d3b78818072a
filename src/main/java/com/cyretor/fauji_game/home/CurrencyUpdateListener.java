/*
 * Second step of a currency grant: it reads the user's currency node once and adds the purchased
 * amount to coins or diamonds. It then mirrors the new total in the user session and writes it
 * back with updateChildren. Only that one key is written, so the other children of the currency
 * node stay as they are. When the write succeeds, PurchaseSuccessListener shows the success toast.
 */
package com.cyretor.fauji_game.home;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

class CurrencyUpdateListener implements ValueEventListener {
    final CurrencyGrantListener parent;

    CurrencyUpdateListener(CurrencyGrantListener parent) {
        this.parent = parent;
    }

    /**
     * A cancelled read does nothing, so no currency is added and no toast appears.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        Map<String, Object> map = new HashMap<>();
        // The amount and the currency type both come from the parent CurrencyGrantListener.
        int i = this.parent.amount;
        // currency type 1 adds to coins, 2 adds to diamonds
        if (dataSnapshot.exists()) {
            // The stored total plus the amount is written; for example, 1200 stored coins and a
            // 3000 pack write 4200. A missing child counts as zero, so the amount alone is
            // written.
            switch (this.parent.currencyType) {
                case 1:
                    if (dataSnapshot.hasChild("coins")) {
                        long total = ((Long) dataSnapshot.child("coins").getValue()) + i;
                        map.put("coins", total);
                        this.parent.owner.userSession.setUserObtainCoin(total);
                        break;
                    }
                    map.put("coins", i);
                    this.parent.owner.userSession.setUserObtainCoin((long) i);
                    break;
                case 2:
                    if (!dataSnapshot.hasChild("diamonds")) {
                        map.put("diamonds", i);
                        this.parent.owner.userSession.setUserObtainDiamond((long) i);
                        break;
                    }
                    long total = ((Long) dataSnapshot.child("diamonds").getValue()) + i;
                    map.put("diamonds", total);
                    this.parent.owner.userSession.setUserObtainDiamond(total);
                    break;
                // Any other type leaves the map empty, and the update below still runs with it.
                default:
                    break;
            }
        } else {
            // There is no currency node yet, so the amount becomes the first stored value.
            switch (this.parent.currencyType) {
                case 1:
                    map.put("coins", i);
                    this.parent.owner.userSession.setUserObtainCoin((long) i);
                    break;
                case 2:
                    map.put("diamonds", i);
                    this.parent.owner.userSession.setUserObtainDiamond((long) i);
                    break;
                default:
                    break;
            }
        }
        // The session was already updated above, before this write completes.
        FirebaseDatabase.getInstance().getReference().child("user_owns").child(this.parent.owner.userSession.getUid()).child("currency").updateChildren(map).addOnCompleteListener(new PurchaseSuccessListener(this));
    }
}
