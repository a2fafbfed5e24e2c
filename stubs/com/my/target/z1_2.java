// Stand-in for a myTarget internal (z1_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class z1_2 {
    public void c(com.my.target.common.MyTargetConfig config, android.content.Context context) {
    }
}
