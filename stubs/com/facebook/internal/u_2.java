// Stand-in for a Facebook SDK (FeatureManager) internal (u_2 as the merged code names it; the served library keeps
// this internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with
// plain bodies.
package com.facebook.internal;

public final class u_2 {
    /** Whether the feature is on; the stand-in turns no server-driven feature on. */
    public static boolean b(r_2 feature) {
        return false;
    }
}
