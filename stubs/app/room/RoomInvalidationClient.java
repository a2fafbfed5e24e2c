// Stand-in for Room's MultiInstanceInvalidationClient (restricted in room-runtime 2.7) under the name the merged class
// app.connection.ServiceConnectionImpl (kind 1) fills: btns the service, foundView the client id, nudgeR the callback,
// instanceName the database name.
package app.room;

public class RoomInvalidationClient {
    public MultiInstanceInvalidationService btns;
    public int foundView;
    public Object nudgeR;
    public String instanceName;
}
