// Stand-in for an AppLovin SDK internal (z1_2 as the merged code names it; the SDK is not on our class path): only
// the members the app's merged classes call, with plain bodies.
package com.applovin.impl;

public class z1_2 {
    public static void a(z1_2 owner, String key, y1_2 request, org.json.JSONObject json) {
    }
}
