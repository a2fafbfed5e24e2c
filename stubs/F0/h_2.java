// Stand-in for a Media3 (DefaultAnalyticsCollector) internal (h_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package F0;

public class h_2 {
    /** The queue of media periods. */
    public QueueTracker d = new QueueTracker();
    /** The player, once set. */
    public E0.F_2 g;

    /** The event time of the media period. */
    public F0.a_2 h(Q0.D_2 mediaPeriodId) {
        return new F0.a_2();
    }

    /** Sends the event to the analytics listeners. */
    public void l(F0.a_2 eventTime, int eventFlag, z0.k_2<?> event) {
    }

    /** The media periods the player is playing and reading. */
    public static class QueueTracker {
        public Object b;
        public Object c;
        public Object d;
        public Object e;
        public Object g;

        public void v(Object timeline) {
        }
    }
}
