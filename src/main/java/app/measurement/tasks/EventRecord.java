/*
 * Immutable holder for a name, an enabled flag and a timestamp; the constructor takes the
 * timestamp before the flag.
 */
package app.measurement.tasks;

public final class EventRecord {
    public final String name;
    public final boolean enabled;
    public final long timestamp;

    public EventRecord(String name, long timestamp, boolean enabled) {
        super();
        this.name = name;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
