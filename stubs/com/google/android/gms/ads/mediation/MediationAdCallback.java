// Stand-in for Google AdMob mediation (com.google.android.gms.ads.mediation), not served by Maven Central.
package com.google.android.gms.ads.mediation;

/** Events a mediated ad reports back to the SDK. */
public interface MediationAdCallback {
    void onAdOpened();

    void onAdClosed();

    void reportAdImpression();
}
