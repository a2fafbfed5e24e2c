// Stand-in for a Facebook SDK (AttributionIdentifiers) internal (c_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package com.facebook.internal;

public class c_2 {
    private String advertiserId;

    /** The advertising id, when known. */
    public String a() {
        return advertiserId;
    }
}
