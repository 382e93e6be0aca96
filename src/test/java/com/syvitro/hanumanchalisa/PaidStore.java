/*
 * Replaces BillingClient.launchBillingFlow in tests. It shows no purchase screen. Instead it reads
 * the client's private listener field by reflection, calls it at once with an OK response and a
 * single Purchase built from the requested SKU, and returns OK.
 */
package com.syvitro.hanumanchalisa;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/**
 * Test code only: switches the billing stand-in to paid, so that the purchase flow reports the
 * requested item as bought.
 */
@Implements(BillingClient.class)
public class PaidStore {
    @RealObject
    private BillingClient client;

    @Implementation
    protected int launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The field name "listener" must match the client's own field, or the lookup fails.
        PurchasesUpdatedListener listener = ReflectionHelpers.getField(client, "listener");
        listener.onPurchasesUpdated(BillingClient.BillingResponse.OK, Collections.singletonList(new Purchase(params.getSku())));
        return BillingClient.BillingResponse.OK;
    }
}
