// Stand-in for Google Play Billing (com.android.billingclient.api), not served by Maven Central: the "store"
// behind the stand-in BillingClient. Not part of the real library.
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stand-in store: a fixed price table (every product id naming a period gets that period's price), the
 * purchases a test recorded (none otherwise) and the purchase listeners of the clients built so far.
 */
public final class PlayStoreStandIn {
    /** Period keywords, checked in this order against a product id, with price and billing period. */
    private static final String[][] PRICE_TABLE = {
            // keyword, title, price in micros, formatted price, billing period ("" = one-time product)
            {"life", "Lifetime", "49990000", "$49.99", ""},
            {"year", "Yearly", "29990000", "$29.99", "P1Y"},
            {"month", "Monthly", "7990000", "$7.99", "P1M"},
            {"week", "Weekly", "3990000", "$3.99", "P1W"},
    };
    private static final String CURRENCY = "USD";

    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<WeakReference<PurchasesUpdatedListener>> listeners = new ArrayList<>();
    private static int orderCount;

    private PlayStoreStandIn() {
    }

    /** The product with this id from the price table, or null when the id names no period. */
    public static ProductDetails productDetails(String productId) {
        if (productId == null) {
            return null;
        }
        String id = productId.toLowerCase(java.util.Locale.ROOT);
        for (String[] row : PRICE_TABLE) {
            if (id.contains(row[0])) {
                long micros = Long.parseLong(row[2]);
                return new ProductDetails(productId, row[4].isEmpty() ? BillingClient.ProductType.INAPP
                        : BillingClient.ProductType.SUBS, row[1], row[3], micros, CURRENCY, row[4]);
            }
        }
        return null;
    }

    /** Records a purchase of the product (for tests only) and reports it to the clients' purchase listeners. */
    public static synchronized Purchase recordPurchase(String productId) {
        orderCount++;
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", "GPA.STANDIN-" + orderCount);
            json.put("productId", productId);
            ProductDetails details = productDetails(productId);
            json.put("productType", details == null ? BillingClient.ProductType.SUBS : details.getProductType());
            json.put("purchaseToken", "standin-token-" + orderCount);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", Purchase.PurchaseState.PURCHASED);
            Purchase purchase = new Purchase(json.toString(), "");
            purchases.add(purchase);
            report(BillingClient.BillingResponseCode.OK, Collections.singletonList(purchase));
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets every recorded purchase (for tests only). */
    public static synchronized void clearPurchases() {
        purchases.clear();
    }

    /** The recorded purchases of one product type. */
    static synchronized List<Purchase> purchases(String productType) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (productType.equals(purchase.getProductType())) {
                result.add(purchase);
            }
        }
        return result;
    }

    /** A purchase flow ends without a purchase: every client's listener hears USER_CANCELED. */
    public static void cancelPurchaseFlow() {
        report(BillingClient.BillingResponseCode.USER_CANCELED, null);
    }

    static synchronized void register(PurchasesUpdatedListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    static synchronized void unregister(PurchasesUpdatedListener listener) {
        listeners.removeIf(ref -> ref.get() == null || ref.get() == listener);
    }

    private static synchronized void report(int responseCode, List<Purchase> updated) {
        BillingResult result = BillingResult.newBuilder().setResponseCode(responseCode).build();
        for (WeakReference<PurchasesUpdatedListener> ref : listeners) {
            PurchasesUpdatedListener listener = ref.get();
            if (listener != null) {
                post(() -> listener.onPurchasesUpdated(result, updated));
            }
        }
    }

    static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
