// Stand-in for a Facebook SDK (SessionInfo) internal under the name the merged code gives it
// (sessionstore.StoredSession; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package sessionstore;

public class StoredSession {
    public final long sessionStartTime;
    public final long sessionEndTime;
    public int interruptionCount;
    public sessiontracking.SourceAppInfo sourceApplicationInfo;
    public long restoredAt;
    public java.util.UUID sessionId = java.util.UUID.randomUUID();

    public StoredSession(long sessionStartTime, long sessionEndTime) {
        this.sessionStartTime = sessionStartTime;
        this.sessionEndTime = sessionEndTime;
    }
}
