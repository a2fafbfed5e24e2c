// Stand-in for a myTarget internal (ja_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class ja_2 {
    public boolean a(android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
