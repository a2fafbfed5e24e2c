// Stand-in for an InMobi SDK internal (g6 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class g6 {
    public static void a(g6 owner, d2_2 value) {
    }
}
