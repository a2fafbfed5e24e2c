/*
 * A list that starts out sharing the immutable Collections.EMPTY_LIST and creates its own
 * ArrayList only on the first add, remove or set. A list that is never written to therefore
 * allocates no backing array. Reads and size go to whichever list is current, and the inherited
 * add(Object) reaches the overridden add(int, Object).
 */
package app.support;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class CopyOnWriteList extends AbstractList implements RandomAccess, Serializable {
    public final List emptyList;
    public List items;

    public CopyOnWriteList() {
        super();
        this.emptyList = Collections.EMPTY_LIST;
        this.items = this.emptyList;
    }

    @Override  // java.util.AbstractList
    public void add(int index, Object element) {
        if (this.items == this.emptyList) {
            this.items = new ArrayList(this.emptyList);
        }

        this.items.add(index, element);
    }

    @Override  // java.util.AbstractList
    public Object get(int index) {
        return this.items.get(index);
    }

    @Override  // java.util.AbstractList
    public Object remove(int index) {
        // The copy of an empty list is itself empty, so this remove throws
        // IndexOutOfBoundsException for any index, and set does the same.
        if (this.items == this.emptyList) {
            this.items = new ArrayList(this.emptyList);
        }

        return this.items.remove(index);
    }

    @Override  // java.util.AbstractList
    public Object set(int index, Object element) {
        if (this.items == this.emptyList) {
            this.items = new ArrayList(this.emptyList);
        }

        return this.items.set(index, element);
    }

    @Override  // java.util.AbstractCollection
    public int size() {
        return this.items.size();
    }
}
