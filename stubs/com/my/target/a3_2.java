// Stand-in for a myTarget internal (a3_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class a3_2 {
    public void a(boolean value) {
    }

    /** Listener of a flag change. */
    public interface b_2 {
        void a(boolean value);
    }
}
