// Stand-in for a myTarget internal (f1 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class f1 {
    /** Listener without arguments. */
    public interface a_2 {
        void a();
    }
}
