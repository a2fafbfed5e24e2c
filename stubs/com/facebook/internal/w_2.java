// Stand-in for a Facebook SDK (FetchedAppGateKeepersManager) internal (w_2 as the merged code names it; the served
// library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes
// call, with plain bodies.
package com.facebook.internal;

public final class w_2 {
    /** The gatekeeper's value; the stand-in fetches none and answers the default. */
    public static boolean b(String name, String applicationId, boolean defaultValue) {
        return defaultValue;
    }
}
