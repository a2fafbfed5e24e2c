// Stand-in for a Play Core internal (another service connection manager with its logger and handler) under the name
// the merged class app.connection.ServiceConnectionImpl (kinds above 1) posts to.
package app.servicelink;

import android.os.Handler;
import android.os.Looper;
import app.connection.ConnectionLogger;

public class ServiceConnectionOwner {
    public final ConnectionLogger logger = new ConnectionLogger("PlayCore");
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler handler() {
        return handler;
    }
}
