/*
 * Exposes a LinkedList as a queue: the head is index 0, offer and add append at the tail, and the
 * collection methods forward straight to the list. The constructor keeps the list it is given and
 * uses it directly, so changes made through either reference are seen by both.
 */
package app.support;

import com.tapjoy.internal.p5_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

public final class LinkedListQueue implements p5_2 {
    public final LinkedList list;

    public LinkedListQueue(LinkedList linkedList) {
        this.list = linkedList;
    }

    public final boolean add(Object obj) {
        return this.list.add(obj);
    }

    public final boolean addAll(Collection collection) {
        return this.list.addAll(collection);
    }

    public final void c(int i) {
        ListHelper.trim(i, this.list);
    }

    public final void clear() {
        this.list.clear();
    }

    public final boolean contains(Object obj) {
        return this.list.contains(obj);
    }

    public final boolean containsAll(Collection collection) {
        return this.list.containsAll(collection);
    }

    /**
     * Because peek also returns null for a stored null head, element throws NoSuchElementException
     * then as well as on an empty list; remove behaves the same through poll.
     */
    public final Object element() {
        Object peek = peek();
        if (peek != null) {
            return peek;
        }
        throw new NoSuchElementException();
    }

    /**
     * Delegating equality means this queue equals any List with the same elements in order, and
     * hashCode stays consistent with that.
     */
    public final boolean equals(Object obj) {
        return this.list.equals(obj);
    }

    public final Object get(int i) {
        return this.list.get(i);
    }

    public final int hashCode() {
        return this.list.hashCode();
    }

    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    public final Iterator iterator() {
        return this.list.iterator();
    }

    public final boolean offer(Object obj) {
        return this.list.add(obj);
    }

    public final Object peek() {
        List list = this.list;
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Removing index 0 of a LinkedList takes constant time; an empty list gives null instead of an
     * exception.
     */
    public final Object poll() {
        List list = this.list;
        if (list.isEmpty()) {
            return null;
        }
        return list.remove(0);
    }

    public final boolean remove(Object obj) {
        return this.list.remove(obj);
    }

    public final Object remove() {
        Object poll = poll();
        if (poll != null) {
            return poll;
        }
        throw new NoSuchElementException();
    }

    public final boolean removeAll(Collection collection) {
        return this.list.removeAll(collection);
    }

    public final boolean retainAll(Collection collection) {
        return this.list.retainAll(collection);
    }

    public final int size() {
        return this.list.size();
    }

    public final Object[] toArray() {
        return this.list.toArray();
    }

    public final Object[] toArray(Object[] objArr) {
        return this.list.toArray(objArr);
    }
}
