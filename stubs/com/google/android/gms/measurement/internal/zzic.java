// Stand-in for a Google Play services measurement internal (the measurement scion, class zzic as the merged code names
// it): its logger f and the component check k.
package com.google.android.gms.measurement.internal;

public class zzic {
    public zzgu f = new zzgu();

    /** Checks that a component is initialised. */
    public static void k(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
