// Stand-in for a myTarget internal (j0_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class j0_2 {
    /** Handles a touch on the view; the stand-in does not consume it. */
    public static boolean a(e_2 listener, android.view.View view, android.view.MotionEvent event) {
        return false;
    }

    /** The touch target of the view. */
    public static class e_2 {
    }
}
