// Stand-in for an InMobi SDK internal (K1_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class K1_2 {
    public static void a(K1_2 owner, Ya_2 ad, int value) {
    }
}
