// Stand-in for IronSource's AdapterNativeAdViewBinder, which no registry we use serves: only the members the app's
// merged classes call, with plain bodies.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
