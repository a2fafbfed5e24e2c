// Stand-in for a myTracker internal (m0_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.tracker.obfuscated;

public class m0_2 {
    public static void g(java.util.ArrayList<Object> items, String key, b_2 callback, android.content.Context context) {
    }

    /** Callback of stored items. */
    public interface b_2 {
    }
}
