// Stand-in for a myTarget internal (lb_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class lb_2 {
    public void f(String value) {
    }

    public void a(android.content.Context context, com.my.target.h0_2 request) {
    }

    /** Listener of a text result. */
    public interface a_2 {
        void a(String text);
    }
}
