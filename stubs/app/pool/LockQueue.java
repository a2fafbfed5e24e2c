// Stand-in for a Glide internal (DiskCacheWriteLocker.WriteLockPool, package-private in Glide 4.16) under the name
// the merged class ads.nativead.NativeAdHolder (kind 24) uses: the pool of reusable key locks.
package app.pool;

import java.util.ArrayDeque;

public class LockQueue {
    public final ArrayDeque<Object> queue = new ArrayDeque<>();
    public final int kind;

    public LockQueue(int kind) {
        this.kind = kind;
    }
}
