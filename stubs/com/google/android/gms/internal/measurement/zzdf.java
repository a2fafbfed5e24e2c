// Stand-in for a Google Play services measurement internal (the measurement SDK client, class zzdf as the merged code
// names it; play-services-measurement is not on the class path): runs its tasks at once and knows the app instance id.
package com.google.android.gms.internal.measurement;

import java.util.UUID;

public class zzdf {
    public final String appInstanceId = UUID.randomUUID().toString().replace("-", "");

    public void c(Runnable task) {
        task.run();
    }
}
