// Stand-in for a Facebook SDK (FetchedAppSettingsManager) internal (A_2 as the merged code names it; the served
// library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes
// call, with plain bodies.
package com.facebook.internal;

public final class A_2 {
    /** The app's settings, fetched when asked; the stand-in has none (no network calls to Facebook). */
    public static x_2 k(String applicationId, boolean forceRequery) {
        return null;
    }

    /** The app's settings already fetched; none in the stand-in. */
    public static x_2 b(String applicationId) {
        return null;
    }
}
