/*
 * An event message with a name, a Long value and unknown fields, using value equality and a cached
 * hash.
 */
package app.support;

import util.HashCombiner;

public final class EventValue extends EventBase {
    public static final MessageAdapter ADAPTER = new MessageAdapter(3, 3, EventValue.class);
    public final String name;
    public final Long value;

    public EventValue(String name, Long value, EventContext unknownFields) {
        super(unknownFields);
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventValue)) {
            return false;
        }
        EventValue other = (EventValue) obj;
        // name and value must be non-null here and in hashCode, since their own equals and
        // hashCode are called directly.
        return unknownFields().equals(other.unknownFields()) && this.name.equals(other.name) && this.value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        int result = this.cachedHashCode;
        // Zero doubles as the not-yet-computed marker, so a hash that works out to 0 is recomputed
        // on every call.
        if (result != 0)
            return result;
        result = HashCombiner.combine(unknownFields().hashCode() * 37, 37, this.name) + this.value.hashCode();
        this.cachedHashCode = result;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = HashCombiner.newBuilder(", name=");
        sb.append(this.name);
        sb.append(", value=").append(this.value);
        // Replacing the first two characters turns the leading ", " into the prefix, giving
        // EventValue{name=..., value=...}.
        sb.replace(0, 2, "EventValue{");
        sb.append('}');
        return sb.toString();
    }
}
