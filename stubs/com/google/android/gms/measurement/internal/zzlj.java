// Stand-in for a Google Play services measurement internal class (zzlj, the event logger of the measurement service),
// not served by any registry: MultiTypeHandler kind 13 forwards "_err" events to it. Nothing in the app builds it.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzlj {
    /** Logs an event of an origin. */
    public void H(String origin, String name, Bundle params, boolean b1, boolean b2, long timestampMillis) {
    }
}
