// Stand-in for a Google Play services cloud-messaging internal class (zzd, the IMessengerCompat proxy of a binder), not
// served by any registry (TaggedHolder kind 21).
package com.google.android.gms.cloudmessaging;

import android.os.IBinder;

public class zzd {
    public final IBinder binder;

    public zzd(IBinder binder) {
        this.binder = binder;
    }
}
