// Stand-in for Google AdMob mediation (com.google.android.gms.ads.mediation), not served by Maven Central.
package com.google.android.gms.ads.mediation;

import android.content.Context;

/** An interstitial ad loaded by a mediation adapter. */
public interface MediationInterstitialAd {
    void showAd(Context context);
}
