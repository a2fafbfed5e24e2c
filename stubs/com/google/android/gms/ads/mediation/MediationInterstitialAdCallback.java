// Stand-in for Google AdMob mediation (com.google.android.gms.ads.mediation), not served by Maven Central.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Events of a mediated interstitial. */
public interface MediationInterstitialAdCallback extends MediationAdCallback {
    void onAdFailedToShow(AdError adError);
}
