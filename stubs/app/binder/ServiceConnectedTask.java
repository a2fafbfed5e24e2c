// Stand-in for a Play Core internal (the task run on the manager's handler when its service connects) under the name
// the merged class app.connection.ServiceConnectionImpl (kind 0) posts.
package app.binder;

import android.os.IBinder;

public class ServiceConnectedTask implements Runnable {
    public final Object connection;
    public final IBinder binder;

    public ServiceConnectedTask(Object connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void run() {
    }
}
