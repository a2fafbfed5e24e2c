// Stand-in for an InMobi SDK internal (wa_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class wa_2 {
    /** Hears the store's purchase updates; the stand-in has no InMobi purchase tracking, so there is nothing to do. */
    public static void a(com.android.billingclient.api.BillingResult result, java.util.List<com.android.billingclient.api.Purchase> purchases) {
    }

    public static void b(com.android.billingclient.api.BillingResult result, java.util.List<com.android.billingclient.api.Purchase> purchases) {
    }
}
