// Stand-in for AppLovin MAX's MaxAdPlacer (the SDK is not on our class path): only the members the app's merged
// classes call, with plain bodies.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void b(MaxAdPlacer placer, int position, java.util.Collection<?> positions) {
    }
}
