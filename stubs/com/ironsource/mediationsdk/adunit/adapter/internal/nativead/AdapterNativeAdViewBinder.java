// Stand-in for IronSource's AdapterNativeAdViewBinder (the SDK is not on our class path): only the members the app's
// merged classes call, with plain bodies.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
