// Stand-in for a Facebook SDK (SessionInfo) internal under the name the merged code gives it (session.SessionState;
// the served library keeps this internal, and the merged code reaches its R8 names): only the members the app's
// merged classes call, with plain bodies.
package session;

public class SessionState {
    public final long sessionStartTime;
    public Long lastEventTime;
    public int interruptionCount;
    /** How often the session was written to preferences. */
    public int persisted;

    public SessionState(long sessionStartTime, Long lastEventTime) {
        this.sessionStartTime = sessionStartTime;
        this.lastEventTime = lastEventTime;
    }

    public void persist() {
        persisted++;
    }
}
