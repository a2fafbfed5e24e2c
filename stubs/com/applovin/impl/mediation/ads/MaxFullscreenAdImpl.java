// Stand-in for AppLovin MAX's MaxFullscreenAdImpl (the SDK is not on our class path): only the members the app's
// merged classes call, with plain bodies.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void g(MaxFullscreenAdImpl ad, android.app.Activity activity, android.content.Context context, com.applovin.impl.h_2 placement) {
    }

    public static void d(MaxFullscreenAdImpl ad, String placement, String customData, android.app.Activity activity) {
    }
}
