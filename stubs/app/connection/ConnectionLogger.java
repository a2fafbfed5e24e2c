// Stand-in for a Play Core internal (its tagged logger) used by the service connection owners of the merged class
// app.connection.ServiceConnectionImpl.
package app.connection;

import android.util.Log;

public class ConnectionLogger {
    public final String tag;

    public ConnectionLogger(String tag) {
        this.tag = tag;
    }

    public void log(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
