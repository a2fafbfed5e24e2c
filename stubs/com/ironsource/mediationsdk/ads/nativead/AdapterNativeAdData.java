// Stand-in for IronSource's AdapterNativeAdData, which no registry we use serves: only the members the app's merged
// classes call, with plain bodies.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
