// Stand-in for an InMobi SDK internal (I0_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class I0_2 {
    public static void a(P7_2 owner, Q0_2 value) {
    }
}
