// Stand-in for an AppLovin SDK internal (a_2 as the merged code names it; the SDK is not on our class path): only
// the members the app's merged classes call, with plain bodies.
package com.applovin.impl.privacy.cmp;

public class a_2 {
    public static void e(a_2 flow, a_3 listener, com.google.android.ump.FormError error, com.applovin.impl.g0_2 state, com.google.android.ump.ConsentForm form) {
    }

    /** Listener of the consent flow. */
    public interface a_3 {
    }

    public static void g(com.applovin.impl.g0_2 state, a_3 listener, a_2 flow, com.google.android.ump.FormError error) {
    }
}
