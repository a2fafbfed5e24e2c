// Stand-in for an InMobi SDK internal (N3_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class N3_2 {
    public static void a(java.util.LinkedHashMap<?, ?> values, android.content.Context context) {
    }

    public static void b(android.view.WindowInsets insets, android.content.Context context) {
    }

    public static void a(int value, android.content.Context context) {
    }
}
