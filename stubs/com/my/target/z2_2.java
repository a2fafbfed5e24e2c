// Stand-in for a myTarget internal (z2_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class z2_2 {
    public void a(String url, u5_2.a_2 callback, android.content.Context context) {
    }
}
