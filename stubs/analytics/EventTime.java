// Stand-in for a Media3 (AnalyticsListener.EventTime) internal under the name the merged code gives it
// (analytics.EventTime; the served library keeps this internal, and the merged code reaches its R8 names): only the
// members the app's merged classes call, with plain bodies.
package analytics;

public class EventTime {
}
