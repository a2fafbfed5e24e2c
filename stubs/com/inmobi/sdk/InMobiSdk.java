// Stand-in for InMobi SDK's InMobiSdk (the SDK is not on our class path): only the members the app's merged classes
// call, with plain bodies.
package com.inmobi.sdk;

public final class InMobiSdk {
    /** Starts the SDK; the stand-in has no InMobi ads and reports nothing. */
    public static void a(android.content.Context context, SdkInitializationListener listener, String accountId, org.json.JSONObject consent) {
    }

    public static void b() {
    }

    public static void c(SdkInitializationListener listener, String error) {
    }
}
