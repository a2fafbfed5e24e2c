/*
 * A ReferenceQueue whose polls are cast to WeakEntry, so any other enqueued reference would throw
 * ClassCastException.
 */
package app.support;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

public final class EntryReferenceQueue extends ReferenceQueue {
    public final WeakEntry pollEntry() {
        return (WeakEntry) super.poll();
    }

    @Override
    public final Reference poll() {
        return (WeakEntry) super.poll();
    }
}
