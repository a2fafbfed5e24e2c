// Stand-in for a myTarget internal (dc_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class dc_2 {
    /** Listener of a click on a view. */
    public interface a_2 {
        void a(android.view.View view, int which);
    }
}
