// Stand-in for IronSource's IronSourceNativeAdAdapter (the SDK is not on our class path): only the members the app's
// merged classes call, with plain bodies.
package com.ironsource.adapters.ironsource.nativeAd;

public class IronSourceNativeAdAdapter {
    public static void a(IronSourceNativeAdAdapter adapter, org.json.JSONObject config, com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener listener, String placement) {
    }
}
