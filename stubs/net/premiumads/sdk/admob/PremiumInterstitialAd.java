// Stand-in for the PremiumAds AdMob mediation adapter (net.premiumads.sdk.admob), not served by any registry.
package net.premiumads.sdk.admob;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

/** A mediated interstitial: holds the loaded ad and the callback the SDK answered its load with. */
public final class PremiumInterstitialAd implements MediationInterstitialAd {
    /** The loaded interstitial, or null before the load and after the ad closed. */
    public InterstitialAd interstitialAd;
    /** The SDK's callback for this ad's events. */
    public MediationInterstitialAdCallback mediationCallback;

    @Override
    public void showAd(Context context) {
        if (interstitialAd != null && context instanceof Activity) {
            interstitialAd.show((Activity) context);
        }
    }
}
