// Stand-in for an InMobi SDK internal (G6_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class G6_2 {
    public static void a(G6_2 owner, android.content.Context context) {
    }

    public static void a(G6_2 owner, android.content.Context context, String text, z6 listener) {
    }
}
