// Stand-in for a myTarget internal (u1 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class u1 {
    public void a(java.util.HashMap<?, ?> values) {
    }
}
