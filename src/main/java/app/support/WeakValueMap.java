/*
 * A map whose values are held through WeakEntry references registered with a shared queue, so a
 * value can be collected while its key stays mapped until purge runs. Every public operation calls
 * purge first; get, put and remove unwrap the entry and return null when the key is absent or the
 * value is gone.
 */
package app.support;

import java.lang.ref.Reference;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

public final class WeakValueMap extends AbstractMap {
    public final HashMap map = new HashMap();
    public final EntryReferenceQueue queue = new EntryReferenceQueue();

    // Drops the entries whose values have been collected.
    public final void purge() {
        // Each entry the queue hands back is removed by the key it recorded, until the queue is
        // empty.
        while (true) {
            WeakEntry poll = this.queue.pollEntry();
            if (poll != null) {
                this.map.remove(poll.key);
            } else {
                return;
            }
        }
    }

    public final void clear() {
        this.map.clear();
        // Draining the queue too stops references enqueued before the clear from making a later
        // purge remove keys added after it.
        do {
        } while (this.queue.pollEntry() != null);
    }

    public final boolean containsKey(Object obj) {
        purge();
        return this.map.containsKey(obj);
    }

    public final boolean containsValue(Object obj) {
        purge();
        for (WeakEntry weakEntry : (Collection<WeakEntry>) this.map.values()) {
            // obj must be non-null since equals is called on it; entries whose value was collected
            // yield null from get and never match.
            if (obj.equals(weakEntry.get())) {
                return true;
            }
        }
        return false;
    }

    public final Set entrySet() {
        purge();
        throw new UnsupportedOperationException();
    }

    public final boolean equals(Object obj) {
        purge();
        throw new UnsupportedOperationException();
    }

    public final Object get(Object obj) {
        Object obj2;
        purge();
        Reference reference = (WeakEntry) this.map.get(obj);
        if (reference != null) {
            obj2 = reference.get();
        } else {
            obj2 = null;
        }
        return obj2;
    }

    public final int hashCode() {
        purge();
        throw new UnsupportedOperationException();
    }

    public final Set keySet() {
        purge();
        // Returns the backing HashMap's own key set view, not a copy, so later purges and puts
        // show through it.
        return this.map.keySet();
    }

    public final Object put(Object obj, Object obj2) {
        purge();
        HashMap hashMap = this.map;
        EntryReferenceQueue entryReferenceQueue = this.queue;
        Reference obj3 = (WeakEntry) hashMap.put(obj, new WeakEntry(obj, obj2, entryReferenceQueue));
        if (obj3 != null) {
            return obj3.get();
        }
        return null;
    }

    public final Object remove(Object obj) {
        purge();
        Reference reference = (WeakEntry) this.map.remove(obj);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    public final int size() {
        purge();
        return this.map.size();
    }

    public final String toString() {
        purge();
        throw new UnsupportedOperationException();
    }

    public final Collection values() {
        purge();
        throw new UnsupportedOperationException();
    }
}
