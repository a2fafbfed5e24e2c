// Stand-in for an AppLovin SDK internal (i_2 as the merged code names it; the SDK is not on our class path): only
// the members the app's merged classes call, with plain bodies.
package com.applovin.impl;

public class i_2 {
    public static void a(i_2 owner, b_2 listener, String key, String value) {
    }

    /** Listener of a result. */
    public interface b_2 {
    }
}
