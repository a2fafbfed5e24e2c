// Stand-in for an InMobi SDK internal (Cd as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class Cd {
    public static void a(com.inmobi.commons.core.configs.AdConfig.WebAssetCacheConfig config, Cd cache, android.content.Context context) {
    }
}
