// Stand-in for a Pangle (ByteDance) SDK internal (the running video downloads) under the name the merged class
// app.cache.AssetCache reads.
package app.download;

import java.util.concurrent.ConcurrentHashMap;

public final class DownloadRegistry {
    public static final ConcurrentHashMap<String, DownloadEntry> entries = new ConcurrentHashMap<>();

    private DownloadRegistry() {
    }
}
