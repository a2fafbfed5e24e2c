// Stand-in for a myTarget internal (j7 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.target;

public class j7 {
    public static void a(String url, com.my.target.nativeads.banners.NativeBanner banner, android.content.Context context) {
    }

    public static void a(String url, com.my.target.nativeads.banners.NativePromoBanner banner, android.content.Context context) {
    }
}
