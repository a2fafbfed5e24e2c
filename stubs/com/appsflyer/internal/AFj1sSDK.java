// Stand-in for AppsFlyer's AFj1sSDK (the SDK is not on our class path): only the members the app's merged classes
// call, with plain bodies.
package com.appsflyer.internal;

public final class AFj1sSDK {
    public static void a() {
    }
}
