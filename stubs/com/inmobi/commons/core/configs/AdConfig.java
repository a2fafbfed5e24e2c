// Stand-in for InMobi SDK's AdConfig (the SDK is not on our class path): only the members the app's merged classes
// call, with plain bodies.
package com.inmobi.commons.core.configs;

public class AdConfig {
    /** The web asset cache settings. */
    public static class WebAssetCacheConfig {
    }
}
