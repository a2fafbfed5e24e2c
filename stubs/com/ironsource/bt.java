// Stand-in for an IronSource internal (bt as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.ironsource;

public class bt {
    public static void h(ts owner, android.content.Context context, vs value, android.content.Context other) {
    }
}
