// Stand-in for a Facebook SDK (attribution lookup) internal (h_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package com.facebook.internal;

public final class h_2 {
    /** The device's attribution identifiers; none in the stand-in. */
    public static c_2 a(android.content.Context context) {
        return null;
    }
}
