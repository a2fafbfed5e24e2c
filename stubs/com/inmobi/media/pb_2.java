// Stand-in for an InMobi SDK internal (pb_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class pb_2 {
    public static void a(pb_2 owner, qb_2 value) {
    }
}
