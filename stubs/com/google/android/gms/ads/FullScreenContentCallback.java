// Stand-in for Google AdMob (com.google.android.gms.ads), not served by Maven Central.
package com.google.android.gms.ads;

/** Events of a shown full-screen ad; every method does nothing unless overridden. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
