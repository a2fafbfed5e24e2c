// Stand-in for an InMobi SDK internal (Ya_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class Ya_2 {
    public static void a(Ya_2 owner, String value) {
    }
}
