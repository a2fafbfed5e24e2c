// Stand-in for a myTracker internal (w0_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.tracker.obfuscated;

public class w0_2 {
    public static void b(android.content.Context context, y2_2 owner, e0 tracker, w1_2 callback) {
    }
}
