// Stand-in for an InMobi SDK internal (Q5_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class Q5_2 {
    public static void a(Q5_2 owner, Ya_2 ad, android.content.Context context) {
    }

    public static void a(Q5_2 owner, E0_2 value) {
    }
}
