// Stand-in for a Play Core internal (a service connection manager with its logger and handler; Play Core's internals
// are not public API) under the name the merged class app.connection.ServiceConnectionImpl (kind 0) posts to.
package app.connection;

import android.os.Handler;
import android.os.Looper;

public class ConnectionManager {
    public final ConnectionLogger logger = new ConnectionLogger("PlayCore");
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler handler() {
        return handler;
    }
}
