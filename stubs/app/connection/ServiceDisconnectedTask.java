// Stand-in for a Play Core internal (the task run on the manager's handler when its service disconnects) under the
// name the merged class app.connection.ServiceConnectionImpl (kind 0) posts.
package app.connection;

public class ServiceDisconnectedTask implements Runnable {
    public final Object connection;
    public final int kind;

    public ServiceDisconnectedTask(Object connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
