// Stand-in for Google AdMob (com.google.android.gms.ads), not served by Maven Central.
package com.google.android.gms.ads;

/** Hears the revenue of an ad impression. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
