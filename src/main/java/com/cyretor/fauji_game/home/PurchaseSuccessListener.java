/*
 * Final step of a currency grant: it shows a "Purchase successful" toast once the currency write
 * completes successfully, and a failed write shows nothing. It reaches the store fragment through
 * both parent listeners.
 */
package com.cyretor.fauji_game.home;

import com.cyretor.fauji_game.AppUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class PurchaseSuccessListener implements OnCompleteListener<Void> {
    final CurrencyUpdateListener parent;

    PurchaseSuccessListener(CurrencyUpdateListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            AppUtils.showToast(this.parent.parent.owner.getContext(), "Purchase successful", true);
        }
    }
}
