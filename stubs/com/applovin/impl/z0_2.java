// Stand-in for an AppLovin SDK internal (z0_2 as the merged code names it; the SDK is not on our class path): only
// the members the app's merged classes call, with plain bodies.
package com.applovin.impl;

public class z0_2 {
    public static void e(z0_2 owner, android.view.View view, android.widget.FrameLayout container, android.view.ViewTreeObserver observer, app.dispatch3.ViewCallback callback) {
    }
}
