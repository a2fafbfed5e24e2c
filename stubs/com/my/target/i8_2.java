// Stand-in for a myTarget internal (i8_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class i8_2 {
    public void a(s7_2 section, android.content.Context context) {
    }
}
