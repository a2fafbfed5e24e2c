// Stand-in for a Facebook SDK (session holder) internal under the name the merged code gives it
// (sessiontracking.SessionHolder): only the members the app's merged classes call, with plain bodies.
package sessiontracking;

public final class SessionHolder {
    public static sessionstore.StoredSession current;
}
