/*
 * Presents the keys of the supplied WeakHashMap as a Set, so elements can disappear once they are
 * no longer strongly reachable elsewhere. Every operation delegates to the map, and the set stores
 * itself as each key's value.
 */
package app.support;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class WeakSet extends AbstractSet implements Set, Serializable, Cloneable {
    public final transient WeakHashMap map;

    public WeakSet(final WeakHashMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(final Object o) {
        // Returns true only when the key had no mapping before; because values are never null, a
        // null result reliably means the element is new.
        return this.map.put(o, this) == null;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final Object clone() {
        try {
            // The copy is shallow and shares the same map with the original.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError((Object)ex);
        }
    }

    @Override
    public final boolean contains(final Object o) {
        return this.map.containsKey(o);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return this.map.keySet().iterator();
    }

    @Override
    public final boolean remove(final Object o) {
        // Stored values are never null, so a non-null result means the element was present.
        return this.map.remove(o) != null;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
