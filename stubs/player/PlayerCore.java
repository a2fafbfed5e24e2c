// Stand-in for a Media3 (ExoPlayerImpl) internal under the name the merged code gives it (player.PlayerCore; the
// served library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged
// classes call, with plain bodies.
package player;

public class PlayerCore {
    public final analytics.AnalyticsCollector analyticsCollector = new analytics.AnalyticsCollector();
    /** The current video output (a surface or view), or null. */
    public Object videoOutput;
    public final Listeners listeners = new Listeners();

    /** The player's listeners. */
    public static class Listeners {
        public final java.util.List<Object> sent = new java.util.ArrayList<>();

        public void sendEvent(int eventFlag, Object event) {
            sent.add(event);
        }
    }
}
