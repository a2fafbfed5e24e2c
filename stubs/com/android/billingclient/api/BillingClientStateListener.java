// Stand-in for Google Play Billing (com.android.billingclient.api), not served by Maven Central.
package com.android.billingclient.api;

/** Hears the connection to the store. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
