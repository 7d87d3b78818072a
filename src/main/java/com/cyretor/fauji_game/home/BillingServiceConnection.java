/*
 * Keeps StoreShopFragment's billingService in step with the bound billing service. The field is
 * set from the binder on connect and set to null on disconnect, so code that uses it must check
 * for null.
 */
package com.cyretor.fauji_game.home;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class BillingServiceConnection implements ServiceConnection {
    final StoreShopFragment owner;

    BillingServiceConnection(StoreShopFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.owner.billingService = com.android.vending.billing.IInAppBillingService.Stub.asInterface(iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        this.owner.billingService = null;
    }
}
