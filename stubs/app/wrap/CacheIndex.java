// Stand-in for a Tapjoy SDK internal (TapjoyCacheMap) under the name the merged class app.cache.AssetCache uses: the
// cached assets by cache key.
package app.wrap;

import android.content.Context;
import java.util.concurrent.ConcurrentHashMap;

public class CacheIndex extends ConcurrentHashMap<String, CachedAsset> {
    public final Context context;

    public CacheIndex(Context context) {
        this.context = context;
    }

    public void addAsset(String key, CachedAsset asset) {
        put(key, asset);
    }
}
