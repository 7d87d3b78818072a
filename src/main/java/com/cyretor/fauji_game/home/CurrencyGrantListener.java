package com.cyretor.fauji_game.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Once the preceding task succeeds, loads the user's currency node
 * so the purchased amount can be added to it.
 */
class CurrencyGrantListener implements OnCompleteListener<Void> {

    /**
     * Amount and type are carried through to CurrencyUpdateListener, which adds them to the stored
     * totals.
     */
    final StoreShopFragment owner;
    final int amount;
    final int currencyType;

    CurrencyGrantListener(final StoreShopFragment owner, int amount, int currencyType) {
        this.owner = owner;
        this.amount = amount;
        this.currencyType = currencyType;
    }

    /**
     * Called when the task has completed.
     * On success, reads the user's currency once to add the new amount.
     *
     * @param task Task which is completed.
     */
    @Override
    public void onComplete(Task<Void> task) {
        // On a failed task nothing is read or written, so no currency is granted.
        if (task.isSuccessful()) {
            FirebaseDatabase mFirebaseInstance = FirebaseDatabase.getInstance();

            // A single-value read fires once, so later changes to this node never grant the amount
            // again.
            mFirebaseInstance.getReference().child("user_owns")
                    .child(owner.userSession.getUid())
                    .child("currency")
                    .addListenerForSingleValueEvent(new CurrencyUpdateListener(this));
        }
    }
}
