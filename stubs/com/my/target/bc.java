// Stand-in for a myTarget internal (bc as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class bc {
    public void a(boolean value) {
    }
}
