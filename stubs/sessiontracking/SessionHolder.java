// Stand-in for a Facebook SDK (session holder) internal under the name the merged code gives it
// (sessiontracking.SessionHolder; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package sessiontracking;

public final class SessionHolder {
    public static sessionstore.StoredSession current;
}
