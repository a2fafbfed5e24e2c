// Stand-in for a myTarget internal (f5_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class f5_2 {
    public void a() {
    }

    /** Listener without arguments. */
    public interface b_2 {
        void a();
    }
}
