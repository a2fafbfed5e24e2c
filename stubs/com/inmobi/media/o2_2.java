// Stand-in for an InMobi SDK internal (o2_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class o2_2 {
    public static void a(i2_2 owner, o2_2 task, android.os.Handler handler) {
    }
}
