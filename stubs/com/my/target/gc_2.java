// Stand-in for a myTarget internal (gc_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class gc_2 {
    /** Listener of a flag change. */
    public interface d_2 {
        void a(boolean value);
    }
}
