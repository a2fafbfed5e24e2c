// Stand-in for an InMobi SDK internal (b6_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class b6_2 {
    public static void a(b6_2 owner, C8_2 value) {
    }
}
