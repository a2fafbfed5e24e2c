// Stand-in for a Pangle (ByteDance) SDK internal (a running video download) under the name the merged class
// app.cache.AssetCache reads.
package app.download;

public class DownloadEntry {
    public VideoAsset asset;
}
