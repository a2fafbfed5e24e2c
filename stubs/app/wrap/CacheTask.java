// Stand-in for a Tapjoy SDK internal (the asset download task of TapjoyCache) under the name the merged class
// app.cache.AssetCache submits; the stand-in downloads nothing (no Tapjoy offers exist here).
package app.wrap;

import java.net.URL;
import java.util.concurrent.Callable;

public class CacheTask implements Callable<Boolean> {
    public final Object cache;
    public final URL url;
    public final String offerId;
    public final long timeToLive;

    public CacheTask(Object cache, URL url, String offerId, long timeToLive) {
        this.cache = cache;
        this.url = url;
        this.offerId = offerId;
        this.timeToLive = timeToLive;
    }

    @Override
    public Boolean call() {
        return Boolean.FALSE;
    }
}
