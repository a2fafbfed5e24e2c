// Stand-in for Unity Ads's AndroidWebViewContainer (the SDK is not on our class path): only the members the app's
// merged classes call, with plain bodies.
package com.unity3d.ads.adplayer;

public class AndroidWebViewContainer {
    /** Handles a touch on the ad's web view; the stand-in does not consume it. */
    public static boolean a(AndroidWebViewContainer container, android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
