// Stand-in for an AppLovin SDK internal (h2_2 as the merged code names it; the SDK is not on our class path): only
// the members the app's merged classes call, with plain bodies.
package com.applovin.impl;

public class h2_2 {
    public static void b(h2_2 presenter, androidx.lifecycle.r_2 lifecycle, com.applovin.sdk.AppLovinAd ad, android.view.ViewGroup container, android.app.Activity activity) {
    }

    public static void e(h2_2 presenter, android.app.Activity activity, com.applovin.adview.AppLovinFullscreenAdViewObserver observer, android.view.ViewGroup container) {
    }
}
