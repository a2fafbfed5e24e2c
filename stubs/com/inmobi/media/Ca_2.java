// Stand-in for an InMobi SDK internal (Ca_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class Ca_2 {
    public static void a(Ca_2 owner, B6_2 config, org.json.JSONObject json) {
    }
}
