// Stand-in for an AppLovin SDK internal (d_2 as the merged code names it; the SDK is not on our class path): only
// the members the app's merged classes call, with plain bodies.
package com.applovin.impl.sdk;

public class d_2 {
    public static void a(d_2 owner, a_2 listener, com.applovin.impl.sdk.c_2.a_2 callback, com.applovin.impl.t_2 type, com.applovin.impl.sdk.ad.b_2 ad, String text) {
    }

    /** Listener of a loaded ad. */
    public interface a_2 {
        void a(com.applovin.impl.sdk.ad.b_2 ad);
    }
}
