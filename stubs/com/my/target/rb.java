// Stand-in for a myTarget internal (rb as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class rb {
    public static void b(rb owner, String url, u5_2.a_2 callback, android.content.Context context) {
    }
}
