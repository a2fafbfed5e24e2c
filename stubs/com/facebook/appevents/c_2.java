// Stand-in for a Facebook SDK (app events) internal (c_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package com.facebook.appevents;

public final class c_2 {
    public static void a() {
    }
}
