// Stand-in for an InMobi SDK internal (d9_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class d9_2 {
    public static void a(q8_2 owner, t8_2 value) {
    }
}
