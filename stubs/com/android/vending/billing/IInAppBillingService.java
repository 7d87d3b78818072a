// Stand-in for Google Play's In-app Billing v3 service interface (an AIDL interface in the real
// world): there is no store here, so nothing is ever paid: a price query succeeds (response 0) with
// an empty DETAILS_LIST (no prices), a buy intent is refused with
// BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE (3) and no intent, and nothing is owned, so there is
// nothing to consume. Not the real service.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IInAppBillingService {

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
            throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                        String developerPayload) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken)
            throws RemoteException;

    abstract class Stub implements IInAppBillingService {
        private static final int OK = 0;
        private static final int BILLING_UNAVAILABLE = 3;
        private static final int ITEM_NOT_OWNED = 8;

        /** The unpaid stand-in, whatever the binder. */
        public static IInAppBillingService asInterface(IBinder binder) {
            // A null binder still gives this answer here, unlike generated AIDL code, which
            // returns null.
            return new IInAppBillingService() {
                @Override
                public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
                    Bundle answer = new Bundle();
                    answer.putInt("RESPONSE_CODE", OK);
                    answer.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
                    return answer;
                }

                @Override
                public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                                           String developerPayload) {
                    Bundle answer = new Bundle();
                    answer.putInt("RESPONSE_CODE", BILLING_UNAVAILABLE);
                    return answer;
                }

                @Override
                public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
                    return ITEM_NOT_OWNED;
                }
            };
        }
    }
}
