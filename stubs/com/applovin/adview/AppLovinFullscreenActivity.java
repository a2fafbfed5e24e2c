// Stand-in for AppLovin SDK's AppLovinFullscreenActivity (the SDK is not on our class path): only the members the
// app's merged classes call, with plain bodies.
package com.applovin.adview;

public class AppLovinFullscreenActivity extends android.app.Activity {
    public static void c(AppLovinFullscreenActivity activity, Long delay) {
    }

    public static void a(AppLovinFullscreenActivity activity, com.applovin.impl.h2_2 presenter) {
    }
}
