/*
 * Creates events stamped with the current session and time, then numbers them and chains each to
 * the one before it before handing them to the ResultHolder. record is synchronized, so the
 * sequence number and the previous-event link advance together. USAGES events pass through without
 * a number or a parent.
 */
package app.support;

import android.os.SystemClock;

import app.measurement.tasks.ResultHolder;

public final class EventTracker {
    public final TrackerConfig config;
    public final ResultHolder output;
    public long lastTimestamp;
    public int sequence;
    public final ViewVisibilityAction lastEvent;

    public EventTracker(TrackerConfig config, ResultHolder output) {
        super();
        this.sequence = 1;
        this.lastEvent = new ViewVisibilityAction();
        this.config = config;
        this.output = output;
    }

    public EventBuilder createEvent(EventType type, String name) {
        SessionInfo session = this.config.getSession();
        EventBuilder builder = new EventBuilder();
        builder.sessionId = TrackerConfig.sessionId;
        builder.type = type;
        builder.name = name;
        // When the monotonic clock is ready, timestamp is monotonic and preciseTimestamp is
        // wall-clock time. Otherwise timestamp is wall-clock time and uptime holds
        // elapsedRealtime.
        if (MonotonicClock.ready) {
            builder.timestamp = Long.valueOf(MonotonicClock.monotonicMillis());
            builder.preciseTimestamp = Long.valueOf(System.currentTimeMillis());
        }
        else {
            builder.timestamp = Long.valueOf(System.currentTimeMillis());
            builder.uptime = Long.valueOf(SystemClock.elapsedRealtime());
        }

        builder.userInfo = session.userInfo;
        builder.appInfo = session.appInfo;
        builder.deviceInfo = session.deviceInfo;
        return builder;
    }

    public synchronized void record(EventBuilder event) {
        // Example: the first non-USAGES event gets sequence 1 and no parent, and the next gets 2
        // with a parent naming the first event's type and name.
        if (event.type != EventType.USAGES) {
            int current = this.sequence;
            event.sequenceNumber = Integer.valueOf(current);
            EventType lastType = this.lastEvent.type;
            if (lastType != null) {
                String lastName = this.lastEvent.name;
                // A previous event without a name is reported and rejected here.
                if (lastName == null) {
                    SessionHolder.reportMissingFields(new Object[]{lastType, "type", lastName, "name"});
                    throw new NullPointerException();
                }

                event.parent = new PrevEvent(lastType, lastName, null, EventContext.empty);
            }
        }

        // If build throws for a missing field, nothing below runs, so the sequence number and the
        // last event keep their old values.
        this.output.submit(event.build());
        if (event.type != EventType.USAGES) {
            this.sequence = this.sequence + 1;
            this.lastEvent.type = event.type;
            this.lastEvent.name = event.name;
        }
    }
}
