// Stand-in for a Google Play services internal (a compound API client, R8 name a_2 as the merged code names it) as the
// merged class app.adapters.MultiCallbackAdapter drives it: l its lock, k a suspension flag, j the last result, c its
// callbacks, h and i its state steps.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class a_2 {
    public final Lock l = new ReentrantLock();
    public boolean k;
    public ConnectionResult j;
    public Callbacks c = cause -> {
    };

    /** Handles a suspension. */
    public static void h(a_2 client, int cause) {
        client.c.onConnectionSuspended(cause);
    }

    /** Re-evaluates the connection state after a result. */
    public static void i(a_2 client) {
    }

    /** The client's connection callbacks. */
    public interface Callbacks {
        void onConnectionSuspended(int cause);
    }
}
