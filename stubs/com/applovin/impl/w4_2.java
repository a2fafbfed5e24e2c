// Stand-in for an AppLovin SDK internal (w4_2 as the merged code names it; the SDK is not on our class path): only
// the members the app's merged classes call, with plain bodies.
package com.applovin.impl;

public class w4_2 {
    public static void a(w4_2 owner, Thread thread, long timestamp) {
    }
}
