// Stand-in for a myTarget internal (m3_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class m3_2 {
    public static void c(m3_2 owner, h6_2 request, android.content.Context context) {
    }
}
