// Stand-in for AppLovin MAX's MaxNativeAdView (the SDK is not on our class path): only the members the app's merged
// classes call, with plain bodies.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    /** Handles a click on a view of the native ad; the stand-in has no AppLovin ads, so there is nothing to do. */
    public static void b(MaxNativeAd ad, android.view.View view) {
    }
}
