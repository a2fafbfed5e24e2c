// Stand-in for an InMobi SDK internal (r_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class r_2 {
    public static void a(f5_2 listener, android.content.Context context, long timestamp) {
    }
}
