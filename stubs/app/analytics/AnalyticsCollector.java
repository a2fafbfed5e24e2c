// Stand-in for a Media3 (video frame processing output) internal under the name the merged code gives it
// (app.analytics.AnalyticsCollector; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package app.analytics;

public class AnalyticsCollector {
    public final app.util.FrameProcessingInput input;

    public AnalyticsCollector(app.util.FrameProcessingInput input) {
        this.input = input;
    }
}
