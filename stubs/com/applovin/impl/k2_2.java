// Stand-in for an AppLovin SDK internal (k2_2 as the merged code names it; the SDK is not on our class path): only
// the members the app's merged classes call, with plain bodies.
package com.applovin.impl;

public class k2_2 {
    /** Listener of a selected item. */
    public interface a_2 {
        void a(d2_2 item, j2_2 adUnit);
    }
}
