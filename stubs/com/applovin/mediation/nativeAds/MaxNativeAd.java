// Stand-in for AppLovin MAX's MaxNativeAd (the SDK is not on our class path): only the members the app's merged
// classes call, with plain bodies.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
