// Stand-in for a Play Core internal (the disconnected task of app.servicelink.ServiceConnectionOwner) under the name the
// merged class app.connection.ServiceConnectionImpl posts.
package app.servicelink;

public class ServiceDisconnectedRunnable implements Runnable {
    public final Object connection;
    public final int kind;

    public ServiceDisconnectedRunnable(Object connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
