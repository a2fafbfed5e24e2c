// Stand-in for an AppLovin SDK internal (c_2 as the merged code names it; the SDK is not on our class path): only
// the members the app's merged classes call, with plain bodies.
package com.applovin.impl.sdk;

public class c_2 {
    /** Callback of a processed ad. */
    public interface a_2 {
    }

    /** Listener of an ad with a text. */
    public interface c_3 {
        void a(com.applovin.impl.sdk.ad.b_2 ad, String text);
    }

    public static void b(c_2 owner, java.io.File file, c_3 listener, a_2 callback) {
    }
}
