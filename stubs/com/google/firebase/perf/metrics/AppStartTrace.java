// Stand-in for Firebase Performance's AppStartTrace (the SDK is not on our class path): only the members the app's
// merged classes call, with plain bodies.
package com.google.firebase.perf.metrics;

public class AppStartTrace {
    /** The transport the trace is sent through. */
    public final J7.f_2 b = new J7.f_2();
}
