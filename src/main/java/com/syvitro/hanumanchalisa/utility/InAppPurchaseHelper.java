/*
 * Buys the remove-ads item through the billing client. purchaseApp opens a connection and launches
 * the purchase screen once setup reports OK. The store's result comes back to onPurchasesUpdated,
 * which the constructor registers as the client's listener. A matching purchase clears the ad flag
 * through Utility.setShowAd(false) and shows a toast. Every other outcome, including a failed
 * setup, shows the not-completed toast.
 */
package com.syvitro.hanumanchalisa.utility;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.syvitro.hanumanchalisa.R;

import java.util.List;

/**
 * Buys the remove-ads item from the store. Ads are turned off only when the store reports that
 * item as purchased.
 */
public class InAppPurchaseHelper implements PurchasesUpdatedListener {
    public static final String SKU_REMOVE_ADS = "remove_ads";
    private final Activity activity;
    private final BillingClient billingClient;

    public InAppPurchaseHelper(Activity activity) {
        this.activity = activity;
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
    }

    public void purchaseApp() {
        // A new connection is started on each call, and the purchase screen is launched from
        // inside this setup callback, after the connection is ready.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                if (responseCode != BillingClient.BillingResponse.OK) {
                    Utility.toast(activity, R.string.msg_purchase_not_completed);
                    return;
                }
                BillingFlowParams params = BillingFlowParams.newBuilder()
                        .setSku(SKU_REMOVE_ADS)
                        .setType(BillingClient.SkuType.INAPP)
                        .build();
                billingClient.launchBillingFlow(activity, params);
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // A non-OK code, a null list or a list without the remove-ads item all fall through to the
        // not-completed toast below. The return after a match is what skips that toast.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (SKU_REMOVE_ADS.equals(purchase.getSku())) {
                    Utility.setShowAd(false);
                    Utility.toast(activity, R.string.msg_ads_removed);
                    return;
                }
            }
        }
        Utility.toast(activity, R.string.msg_purchase_not_completed);
    }
}
