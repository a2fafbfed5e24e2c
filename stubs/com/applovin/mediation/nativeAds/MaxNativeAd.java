// Stand-in for AppLovin MAX's MaxNativeAd, which no registry we use serves: only the members the app's merged
// classes call, with plain bodies.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
