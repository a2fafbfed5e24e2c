// Stand-in for a Google Play services measurement internal (the get-app-instance-id task, R8 name o_2 as the merged
// code names it): delivers the SDK's app instance id to the receiver.
package com.google.android.gms.internal.measurement;

public class o_2 implements Runnable {
    private final zzdf sdk;
    private final zzco receiver;

    public o_2(zzdf sdk, zzco receiver) {
        this.sdk = sdk;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.b(sdk.appInstanceId);
    }
}
