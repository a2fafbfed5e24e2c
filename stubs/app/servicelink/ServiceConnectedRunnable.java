// Stand-in for a Play Core internal (the connected task of app.servicelink.ServiceConnectionOwner) under the name the
// merged class app.connection.ServiceConnectionImpl posts.
package app.servicelink;

import android.os.IBinder;

public class ServiceConnectedRunnable implements Runnable {
    public final Object connection;
    public final IBinder binder;

    public ServiceConnectedRunnable(Object connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void run() {
    }
}
