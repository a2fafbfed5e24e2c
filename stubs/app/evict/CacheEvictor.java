// Stand-in for a Tapjoy SDK internal (the video cache trimmer role; Tapjoy is not served) under the name the merged
// class app.cache.AssetCache implements.
package app.evict;

public interface CacheEvictor {
}
