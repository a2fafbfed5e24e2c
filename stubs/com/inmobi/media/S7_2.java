// Stand-in for an InMobi SDK internal (S7_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class S7_2 {
    public static void a(String key, S7_2 owner, org.json.JSONObject json, String value) {
    }
}
