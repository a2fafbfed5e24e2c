// Stand-in for AppLovin SDK's AppLovinAdServiceImpl (the SDK is not on our class path): only the members the app's
// merged classes call, with plain bodies.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public static void a(AppLovinAdServiceImpl service, com.applovin.sdk.AppLovinAdLoadListener listener, org.json.JSONObject json, com.applovin.impl.t_2 type, com.applovin.impl.sdk.ad.b_2 ad) {
    }
}
