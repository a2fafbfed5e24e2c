// Stand-in for an InMobi SDK internal (Mc_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class Mc_2 {
    public static void a(Q0_2 owner, Mc_2 listener, com.inmobi.ads.InMobiAdRequestStatus status) {
    }

    public static void a(Mc_2 owner, String value) {
    }

    public static void a(Mc_2 owner, B1_2 value) {
    }

    public static void a(Mc_2 owner, byte[] value) {
    }

    public static void a(Mc_2 owner, com.inmobi.ads.AdMetaInfo info) {
    }

    public static void a(Mc_2 owner, rc_2 value) {
    }
}
