// Stand-in for IronSource's NativeAdSmashListener, which no registry we use serves: only the members the app's
// merged classes call, with plain bodies.
package com.ironsource.mediationsdk.ads.nativead.interfaces;

public interface NativeAdSmashListener {
}
