// Stand-in for a myTarget internal (b1 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class b1 {
    public void a() {
    }
}
