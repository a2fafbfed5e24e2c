/*
 * A message holding a list of elements plus unknown fields, with value equality, a cached hash and
 * a readable toString.
 */
package app.support;

import java.util.List;

public final class StringList extends EventBase {
    public final List elements;

    static {
        new MessageAdapter(3, 2, StringList.class);
    }

    public StringList(CopyOnWriteList elements, EventContext unknownFields) {
        super(unknownFields);
        // The stored list is whatever BaseHolder.copyOf returns for the given list and the label
        // "elements".
        this.elements = BaseHolder.copyOf("elements", elements);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StringList)) {
            return false;
        }
        StringList other = (StringList) obj;
        return unknownFields().equals(other.unknownFields()) && this.elements.equals(other.elements);
    }

    @Override
    public final int hashCode() {
        // 0 marks an uncomputed hash, so a real hash of 0 is recomputed each call.
        int result = this.cachedHashCode;
        if (result != 0)
            return result;
        result = (this.unknownFields().hashCode() * 37) + this.elements.hashCode();
        this.cachedHashCode = result;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.elements.isEmpty())
            sb.append(", elements=").append(this.elements);
        // With no elements the builder is empty and replace clips its end to the length, giving
        // StringList{}; otherwise ", elements=[...]" loses its leading ", ".
        sb.replace(0, 2, "StringList{");
        sb.append('}');
        return sb.toString();
    }
}
