// Stand-in for Firebase Performance's FirebasePerfUrlConnection (the SDK is not on our class path): only the members
// the app's merged classes call, with plain bodies.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    /** The connection, to be measured; the stand-in measures nothing and hands it back. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
