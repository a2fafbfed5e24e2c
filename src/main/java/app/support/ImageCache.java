/*
 * Stores bitmaps by URL in a MemoryCache's entries map, with two lock levels. The cache monitor
 * guards lookups, inserts and eviction, and each entry's own monitor guards its bitmap. A lookup
 * returns null for an unknown URL and also for an entry that has been created but not yet filled.
 */
package app.support;

import android.graphics.Bitmap;

import app.cache.MemoryCache;

import com.tapjoy.internal.o9_2;

import java.net.URL;
import java.util.Iterator;

@SuppressWarnings("all")
public final class ImageCache implements o9_2 {
    public final MemoryCache cache;

    public ImageCache(MemoryCache cache) {
        this.cache = cache;
    }

    @Override
    public Object a(URL uri) {
        Bitmap value = null;
        CacheEntry entry;
        synchronized (cache) {
            entry = (CacheEntry) cache.entries.get(uri);
        }
        if (entry != null) {
            synchronized (entry) {
                value = entry.value;
            }
        }
        return value;
    }

    @Override
    public void a(URL uri, Bitmap value) {
        CacheEntry entry;
        synchronized (cache) {
            entry = (CacheEntry) cache.entries.get(uri);
            if (entry == null) {
                entry = new CacheEntry();
                cache.entries.put(uri, entry);

                // Evict the oldest entries beyond the limit.
                int excess = cache.entries.size() - cache.limit;
                if (excess > 0) {
                    Iterator itr = cache.entries.entrySet().iterator();
                    while (excess > 0 && itr.hasNext()) {
                        excess--;
                        itr.next();
                        itr.remove();
                    }
                }
            }
        }
        synchronized (entry) {
            entry.value = value;
        }
    }
}
