// Stand-in for a myTarget internal (q6_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class q6_2 {
    /** A text handler. */
    public static class d_2 {
        public void a(String value) {
        }
    }
}
