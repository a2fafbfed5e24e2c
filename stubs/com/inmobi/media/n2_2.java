// Stand-in for an InMobi SDK internal (n2_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class n2_2 {
    public static void a(n2_2 owner, i2_2 value, android.os.Handler handler, o2_2 task, android.webkit.WebView webView) {
    }
}
