// Stand-in for Google AdMob mediation (com.google.android.gms.ads.mediation), not served by Maven Central.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** How a mediation adapter reports its load: the loaded ad (answered with its event callback) or an error. */
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT mediationAd);

    void onFailure(AdError adError);
}
