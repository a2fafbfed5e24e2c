// Stand-in for an AppLovin MAX internal (a_2 as the merged code names it; the SDK is not on our class path): only
// the members the app's merged classes call, with plain bodies.
package com.applovin.impl.mediation.ads;

public class a_2 {
    /** Listener of a mediated ad. */
    public interface a_3 {
    }
}
