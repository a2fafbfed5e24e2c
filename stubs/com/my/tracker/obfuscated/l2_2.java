// Stand-in for a myTracker internal (l2_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.tracker.obfuscated;

public class l2_2 {
    public static void a(l2_2 owner, q2_2 value, Boolean flag, b3_2 callback) {
    }
}
