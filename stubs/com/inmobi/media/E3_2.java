// Stand-in for an InMobi SDK internal (E3_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class E3_2 {
    public static void L() {
    }

    public static void N() {
    }

    public static void R() {
    }

    public static void P() {
    }
}
