// Stand-in for a Glide internal (DiskCacheWriteLocker.WriteLock, package-private in Glide 4.16) under the name the
// merged class ads.nativead.NativeAdHolder (kind 24) uses: one lock per cache key and the count of threads on it.
package app.cache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class KeyLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
