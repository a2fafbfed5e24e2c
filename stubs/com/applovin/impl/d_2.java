// Stand-in for an AppLovin SDK internal (d_2 as the merged code names it; the SDK is not on our class path): only
// the members the app's merged classes call, with plain bodies.
package com.applovin.impl;

public class d_2 {
    /** Listener of an activity. */
    public interface b_2 {
        void a(android.app.Activity activity);
    }
}
