// Stand-in for the Tapjoy SDK (com.tapjoy, not served by Maven Central): the cache listener.
package com.tapjoy;

public interface TJCacheListener {
    void onCachingComplete(int result);
}
