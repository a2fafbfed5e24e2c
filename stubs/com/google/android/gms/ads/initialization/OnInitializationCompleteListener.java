// Stand-in for Google AdMob (com.google.android.gms.ads.initialization), not served by Maven Central.
package com.google.android.gms.ads.initialization;

/** Hears that MobileAds.initialize has finished. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
