// Stand-in for an AppLovin SDK internal (a_2 as the merged code names it; the SDK is not on our class path): only
// the members the app's merged classes call, with plain bodies.
package com.applovin.impl.adview;

public class a_2 {
    public static void a(a_2 view, android.view.MotionEvent event) {
    }

    public static void t(a_2 view, android.webkit.WebView webView) {
    }
}
