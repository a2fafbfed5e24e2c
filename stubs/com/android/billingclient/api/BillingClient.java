// Stand-in for Google Play Billing (com.android.billingclient.api), not served by Maven Central: always unpaid.
// Product details come from the stand-in's price table, purchase queries return only what a test recorded, and
// every purchase flow ends without a purchase (USER_CANCELED).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Connection to the (stand-in) Play Store; results arrive on the main looper. */
public final class BillingClient {
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
        if (listener != null) {
            PlayStoreStandIn.register(listener);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        PlayStoreStandIn.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(BillingResult.newBuilder()
                    .setResponseCode(BillingResponseCode.OK).build());
        });
    }

    public void endConnection() {
        ready = false;
        if (purchasesUpdatedListener != null) {
            PlayStoreStandIn.unregister(purchasesUpdatedListener);
        }
    }

    /** Starts a purchase flow, which the user leaves without buying: USER_CANCELED reaches the listeners. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.SERVICE_DISCONNECTED)
                    .setDebugMessage("Service disconnected.").build();
        }
        PlayStoreStandIn.cancelPurchaseFlow();
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
    }

    /** Answers with the details of each asked product that the price table knows, of the asked type. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            ProductDetails details = PlayStoreStandIn.productDetails(product.getProductId());
            if (details != null && details.getProductType().equals(product.getProductType())) {
                found.add(details);
            }
        }
        PlayStoreStandIn.post(() -> listener.onProductDetailsResponse(
                BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), found));
    }

    /** Answers with the purchases of the asked type: none unless a test recorded one. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> owned = PlayStoreStandIn.purchases(params.getProductType());
        PlayStoreStandIn.post(() -> listener.onQueryPurchasesResponse(
                BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), owned));
    }

    /** Builds a BillingClient. */
    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /** Result codes. */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {
        }
    }

    /** Product types. */
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }
}
