// Stand-in for a Media3 (DefaultAnalyticsCollector) internal under the name the merged code gives it
// (analytics.AnalyticsCollector; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package analytics;

public class AnalyticsCollector {
    public final java.util.List<Object> sent = new java.util.ArrayList<>();

    public EventTime currentEventTime() {
        return new EventTime();
    }

    public void sendEvent(EventTime eventTime, int eventFlag, Object event) {
        sent.add(event);
    }
}
