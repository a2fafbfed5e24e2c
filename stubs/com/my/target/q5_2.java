// Stand-in for a myTarget internal (q5_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class q5_2 {
    public void a(android.content.Context context) {
    }
}
