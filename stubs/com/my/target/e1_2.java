// Stand-in for a myTarget internal (e1_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class e1_2 {
    public void a(com.my.target.b_2 request, android.content.Context context, String slot, String text) {
    }
}
