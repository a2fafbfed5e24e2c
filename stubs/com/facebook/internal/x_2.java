// Stand-in for a Facebook SDK (FetchedAppSettings) internal (x_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package com.facebook.internal;

public class x_2 {
    /** Whether automatic event setup is enabled. */
    public boolean g;
    /** The session timeout in seconds. */
    public int b = 60;
}
