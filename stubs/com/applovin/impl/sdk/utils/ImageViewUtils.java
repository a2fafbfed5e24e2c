// Stand-in for AppLovin SDK's ImageViewUtils (the SDK is not on our class path): only the members the app's merged
// classes call, with plain bodies.
package com.applovin.impl.sdk.utils;

public final class ImageViewUtils {
    /** Loads the image into the view; the stand-in has no AppLovin ads, so there is nothing to load. */
    public static void e(String url, com.applovin.impl.sdk.k_2 sdk, android.widget.ImageView imageView, android.net.Uri uri) {
    }
}
