// Stand-in for an AppLovin SDK internal (a1_2 as the merged code names it; the SDK is not on our class path): only
// the members the app's merged classes call, with plain bodies.
package com.applovin.impl;

public class a1_2 {
    public static void b(a1_2 owner, com.applovin.impl.adview.a_2 view, android.app.Activity activity, String url) {
    }
}
