// Stand-in for a Facebook SDK (FacebookSdk) internal (m_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package com.facebook;

public final class m_2 {
    /** The application context the SDK was initialized with. */
    public static android.content.Context a() {
        return com.facebook.FacebookSdk.getApplicationContext();
    }

    /** The Facebook application id. */
    public static String b() {
        return com.facebook.FacebookSdk.getApplicationId();
    }
}
