// Stand-in for a myTarget internal (a1_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class a1_2 {
    /** Listener without arguments. */
    public interface a_2 {
        void b();
    }
}
