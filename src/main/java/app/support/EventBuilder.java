/*
 * Collects the fields of one event until build turns them into an Event; EventTracker fills these
 * fields and numbers the builder.
 */
package app.support;

public final class EventBuilder extends BaseEvent {
    public final CopyOnWriteList attributes;
    public EventType type;
    public String name;
    public Long timestamp;
    public Long preciseTimestamp;
    public String sessionId;
    public Long uptime;
    public Long elapsedTime;
    public UserInfo userInfo;
    public AppInfo appInfo;
    public DeviceInfo deviceInfo;
    public Integer sequenceNumber;
    public PrevEvent parent;
    public String details;
    public Extras extra;

    public EventBuilder() {
        super();
        this.attributes = SessionHolder.newMutableList();
    }

    /**
     * type, name and timestamp are required and every other field may be null. The Event slots
     * this builder has no field for are passed as null, with EventContext.empty as the context.
     */
    public Event build() {
        if (this.type != null && this.name != null && this.timestamp != null) {
            return new Event(this.type, this.name, this.timestamp, this.preciseTimestamp, this.sessionId, this
                    .uptime, this.elapsedTime, this.userInfo, this.appInfo, this.deviceInfo, null, this
                    .sequenceNumber, this.parent, null, null, this.details, this.extra, null, null, null, this
                    .attributes, null, null, null, null, EventContext.empty);
        }

        // Passes each required value followed by its label, and then the NullPointerException is
        // thrown.
        SessionHolder.reportMissingFields(new Object[]{this.type, "type", this.name, "name", this.timestamp, "time"});
        throw new NullPointerException();
    }
}
