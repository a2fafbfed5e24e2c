// Stand-in for a myTarget internal (e3_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class e3_2 {
    public void a(boolean value) {
    }
}
