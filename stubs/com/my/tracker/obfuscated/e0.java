// Stand-in for a myTracker internal (e0 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.tracker.obfuscated;

public class e0 {
    public static void I(e0 tracker, com.my.tracker.miniapps.MiniAppEvent event, long timestamp) {
    }

    public static void n(e0 tracker, String event, long timestamp) {
    }

    public static void J(e0 tracker, com.my.tracker.ads.AdEvent event, long timestamp) {
    }
}
