// Stand-in for an InMobi SDK internal (u2_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class u2_2 {
    public static void a(i2_2 owner, f5_2 value) {
    }

    public static void a() {
    }
}
