// Stand-in for IronSource's NativeAdSmashListener (the SDK is not on our class path): only the members the app's
// merged classes call, with plain bodies.
package com.ironsource.mediationsdk.ads.nativead.interfaces;

public interface NativeAdSmashListener {
}
