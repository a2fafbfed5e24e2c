// Stand-in for a myTarget internal (d3_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class d3_2 {
    public void c(h6_2 request, android.content.Context context) {
    }
}
