// Stand-in for a Media3 (rendered-first-frame event) internal under the name the merged code gives it
// (analytics.RenderedOutputEvent; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package analytics;

public class RenderedOutputEvent {
    public final EventTime eventTime;
    public final Object output;
    public final long renderTimeMs;

    public RenderedOutputEvent(EventTime eventTime, Object output, long renderTimeMs) {
        this.eventTime = eventTime;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }
}
