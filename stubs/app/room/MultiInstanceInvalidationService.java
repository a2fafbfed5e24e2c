// Stand-in for Room's IMultiInstanceInvalidationService (AIDL, restricted in room-runtime 2.7) under the name the merged
// class app.connection.ServiceConnectionImpl (kind 1) registers with.
package app.room;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationService extends IInterface {
    String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationService";

    int register(Object callback, String name) throws RemoteException;
}
