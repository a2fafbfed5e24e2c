// Stand-in for Room's IMultiInstanceInvalidationService.Stub.Proxy under the name the merged class
// app.connection.ServiceConnectionImpl wraps a remote binder in; the stand-in registers nothing remotely.
package app.room;

import android.os.IBinder;

public class MultiInstanceInvalidationServiceProxy implements MultiInstanceInvalidationService {
    public IBinder remote;

    @Override
    public int register(Object callback, String name) {
        return 0;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
