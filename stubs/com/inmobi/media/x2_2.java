// Stand-in for an InMobi SDK internal (x2_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class x2_2 {
    public static void a(x2_2 owner, android.view.View view) {
    }

    public static void a(x2_2 owner, android.view.ViewGroup container, Nd view) {
    }
}
