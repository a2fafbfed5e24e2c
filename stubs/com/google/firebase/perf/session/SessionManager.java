// Stand-in for Firebase Performance's SessionManager (the SDK is not on our class path): only the members the app's
// merged classes call, with plain bodies.
package com.google.firebase.perf.session;

public class SessionManager {
    /** Starts the session's gauge collection; the stand-in collects no gauges. */
    public static void b(SessionManager manager, android.content.Context context, PerfSession session) {
    }
}
