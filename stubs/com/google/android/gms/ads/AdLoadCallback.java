// Stand-in for Google AdMob (com.google.android.gms.ads), not served by Maven Central.
package com.google.android.gms.ads;

/** Result of a full-screen ad load: the ad, or the error. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
