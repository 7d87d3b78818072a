/*
 * Runs the coin and diamond store. It lists coin packs, reads the Firestore document
 * currency_purchase/purchase_list, binds to the in-app billing service of the com.android.vending
 * package, and launches a buy flow when a pack is tapped. The buy flow returns through
 * onActivityResult with request code 1003. There the purchase is consumed, its signature is
 * checked with PurchaseVerifier, and the data goes to PurchaseParseRunnable on a new thread.
 * handlePurchaseSuccess records an order under Users/<uid>/purchase/<orderId> and passes the
 * reward amount and type to CurrencyGrantListener. The steps share the products list,
 * billingService and the purchaseInProgress flag.
 */
package com.cyretor.fauji_game.home;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.adapter.CoinPurchaseAdapter;
import com.cyretor.fauji_game.billing.PurchaseVerifier;
import com.cyretor.fauji_game.model.CoinPack;
import com.android.vending.billing.IInAppBillingService;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreShopFragment extends Fragment {
    private RecyclerView recyclerView;
    private FirebaseFirestore firestore;
    CoinPurchaseAdapter adapter;
    /**
     * While this is null, startPurchase, restorePurchases and the unbind in onDestroy skip their
     * work.
     */
    IInAppBillingService billingService;

    private ServiceConnection serviceConnection;
    AppPreferences userSession;
    androidx.appcompat.app.AlertDialog loadingDialog;

    /**
     * Passed to PurchaseVerifier.verify to check the signature on returned purchase data.
     */
    private String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAr86sVme7XxX9q3qsQ9lLo82SuZip152eYjYYLQDTm6GU0tWmZOvVKph+JcdkaHd/qnkhFn2ktardypD8SgWmk5TL7Qq0zNIQ6Om1Toc9rfKqn+AX4azqjvk9OA/X16UQW3Ilib0v/Sayr0A2JoQmBPAYq6R1e7IPBeFLJc0VB7hOz7/K3h2hw04ZTHlI01KK2CIAkJOBlZYa/1DpN1M2yCz/wG4khH/no20EhuvRHzXbYOWdZGD43Jb1l1tt599pylPBGuw4v6phL1+PwpSzpQG1fOIvRsHdZO1z+wn2Uwx96/1hjOw3mvgnf93ZasBEYPtvXflFqcUfbumxKKIkvQIDAQAB";


    private void initViews(View view){

    }


    /**
     * The same list object is passed to the adapter in onCreateView. handlePurchaseSuccess finds
     * packs in it by product id, so a purchased id has to be present here.
     */
    ArrayList<CoinPack> products = new ArrayList<>();

    /**
     * A failed read reaches both listeners, because a completion listener fires on failure as well
     * as on success.
     */
    private void loadPurchaseableItems() {
        Log.e("sdfskfsdsf","this getPurchaseAbleItems calling");
        firestore = FirebaseFirestore.getInstance();
        firestore.collection("currency_purchase")
                .document("purchase_list").get()
                .addOnFailureListener(new FailureLogListener(this))
                .addOnCompleteListener(new SkuListLoadListener(this));
    }



    /**
     * Requests a buy intent for an in-app product from billing API version 3. It starts that
     * intent for a result with request code 1003, the code that onActivityResult matches. Any
     * exception, such as a null bundle or a missing BUY_INTENT, is only logged.
     */
    private void startPurchase(String sku) {
        if (billingService != null) {
            Bundle bundle = null;
            try {
                bundle = billingService.getBuyIntent(3, getActivity().getPackageName(), sku, "inapp", "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
                PendingIntent pendingIntent = bundle.getParcelable("BUY_INTENT");
                getActivity().startIntentSenderForResult(pendingIntent.getIntentSender(), 1003, new Intent(), 0, 0, 0);
            } catch (Exception e) {
                Log.e("jkdfhskfsf","this is purchase "+e.getMessage());
                e.printStackTrace();
            }
        }
    }




    /**
     * onProductClicked sets this before a buy starts and handlePurchaseSuccess clears it. While it
     * is true, further product taps are ignored.
     */
    boolean purchaseInProgress = false;

    /**
     * Returns false both when the signature does not match and when verification throws
     * IOException, so callers treat an error like a bad signature.
     */
    private boolean verifyPurchase(String inAppSignedData, String signature) {
        boolean verified = false;
        try {
            verified = PurchaseVerifier.verify(publicKey, inAppSignedData, signature);
        } catch (IOException e) {
            Log.e("djkgsdfs", "Got an exception trying to validate a purchase: " + e);
        }
        return verified;
    }

    private void createServiceConnection() {
        serviceConnection = new BillingServiceConnection(this);
    }


    /**
     * Expects purchase JSON with productId, orderId, purchaseState and purchaseTime. A missing key
     * throws JSONException, which is logged, and nothing is saved. The pack is found with indexOf
     * against a CoinPack built from the id alone; an id absent from products gives -1, and get(-1)
     * throws.
     */
    final void handlePurchaseSuccess(String data) {

        try {

            HashMap<String,Object> map = new HashMap<>();

            JSONObject jo = new JSONObject(data);
            purchaseInProgress = false;

            String productId = jo.getString("productId");
            int productIndex = products.indexOf(new CoinPack(productId));
            int currency_type = products.get(productIndex).getType();
            int amount = products.get(productIndex).getAmount();
            String reward_text = "";
            // Type 1 is labelled Coins and every other type Diamonds. For example, a type-1 pack
            // with amount 500 gives "500 Coins".
            if (currency_type == 1) {
                reward_text = amount + " " + "Coins";
            } else {
                reward_text = amount + " " + "Diamonds";
            }
            Log.e("dsfksfjkfs", "this is success purchase data " + data);
            String orderId = jo.getString("orderId");
            int purchaseState = jo.getInt("purchaseState");
            long purchaseTime = jo.getLong("purchaseTime");
            map.put("order_id", orderId);

            map.put("purchase_state", purchaseState);
            map.put("purchase_time", "" + purchaseTime);
            map.put("product_id", productId);
            map.put("purchase_response", data);
            map.put("reward_text", reward_text);
            map.put("reward_amount", amount);
            map.put("reward_type", currency_type);
            // Firestore fills this in with the server time on write, independent of the device
            // clock.
            map.put("purchase_saved_time_stamp", FieldValue.serverTimestamp());
            // The full price text is stored here and its first character below as the currency. A
            // price of "$0.99" stores "$0.99" and "$".
            map.put("price", "" + products.get(productIndex).getPrice());
            // the currency symbol is the first character of the price text
            map.put("currency", products.get(productIndex).getPrice().substring(0, 1));


            // The document is keyed by orderId and written with merge, so saving the same order
            // again updates one document instead of adding another. CurrencyGrantListener receives
            // the amount and the currency type.
            firestore.collection("Users").document(userSession.getUid())
                    .collection("purchase").document(orderId)
                    .set(map, SetOptions.merge()).addOnCompleteListener(new CurrencyGrantListener(this,amount,currency_type));
        } catch (JSONException e) {
            Log.e("sdkfsdf", "this is eror " + e.getMessage());
        }
    }

    /**
     * Does nothing until billingService is set. Otherwise InAppPriceLoader runs on a new thread,
     * off the main thread.
     */
    final void restorePurchases() {
        if (billingService == null)
            return;

        new Thread(new InAppPriceLoader(this)).start();
    }


    /**
     * The flag stops a second tap from launching another buy flow while one is pending.
     */
    public void onProductClicked(CoinPack forSaleProduct,int purchase_from) {
        if (!purchaseInProgress){
            purchaseInProgress = true;
            startPurchase(forSaleProduct.getProductId());
        }

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.e("kjdfhskdf", "fragment on activity result called ");
        // Only the result of the buy intent started with request code 1003, and only with
        // RESULT_OK, is handled. Cancellations and other request codes are just logged.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            Log.e("sdkfskfsflsdf", "inside if part ");
            String inAppPurchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            Log.e("kjdfhskdf", "this is data signature " + signature);

            Log.e("kjdfhskdf", "this is purchase data " + inAppPurchaseData);
            try {
                JSONObject jo = new JSONObject(inAppPurchaseData);
                Log.e("sdkfskfsflsdf", "consuming the product try part ");
                // The purchase token from the returned JSON identifies this purchase to
                // consumePurchase. Consuming lets the same product be bought again.
                String purchaseToken = jo.getString("purchaseToken");
                // the product is consumed before the signature is checked
                billingService.consumePurchase(3, getActivity().getPackageName(), purchaseToken);
                Log.e("kjdfhskdf", "after modification data is  " + jo);

                // Only verified data goes to PurchaseParseRunnable on its own thread. A failed
                // check shows a toast and records nothing.
                if (verifyPurchase(inAppPurchaseData, signature)) {
                    new Thread(new PurchaseParseRunnable(this, inAppPurchaseData)).start();
                } else {
                    Log.e("kjdfhskdf", " wrong purchase " + jo);
                    AppUtils.showStyledToast(getContext(), 0, "Purchase is unsuccessful.", false);

                }
            } catch (JSONException | RemoteException e) {
                Log.e("sdkfskfsflsdf", "cath bolock error  " + e.getMessage());
                Log.e("sjhfskjff", "this is error " + e.getMessage());

            }
        } else {
            Log.e("sdkfskfsflsdf", "inside else part ");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_store_shop_screen, null);
        userSession = new AppPreferences(getActivity());
        ImageView backImage = v.findViewById(R.id.close_dialog);
        recyclerView = v.findViewById(R.id.recycler_view);
        firestore = FirebaseFirestore.getInstance();
        backImage.setOnClickListener(new StoreCloseClickListener(this));

        initViews(v);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        adapter = new CoinPurchaseAdapter(getActivity(), products, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadingDialog = AppUtils.showLoadingDialog(getActivity());
        createServiceConnection();
        // setPackage makes the intent explicit, which Android requires for bindService.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        getActivity().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        // Packs already loaded are kept, so recreating this fragment's view reuses the list and
        // skips the Firestore read.
        if (products.size() == 0) {
            loadPurchaseableItems();
        }

        return v;
    }






    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only when the service object was obtained.
        if (billingService != null) {
            getActivity().unbindService(serviceConnection);
        }
    }
}
