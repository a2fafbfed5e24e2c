// Stand-in for a Pangle (ByteDance) SDK internal (the running video preloads) under the name the merged class
// app.cache.AssetCache reads: the registry map and its entries.
package app.preload;

import app.download.VideoAsset;
import java.util.concurrent.ConcurrentHashMap;

public class CacheRegistry {
    public static final ConcurrentHashMap<String, CacheRegistry> entries = new ConcurrentHashMap<>();

    public VideoAsset asset;
}
