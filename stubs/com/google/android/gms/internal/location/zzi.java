// Stand-in for a Google Play services location internal class (zzi, a client holding its service interface), not
// served by any registry (MultiTypeHandler.fetchService).
package com.google.android.gms.internal.location;

public class zzi {
    /** The connected service. */
    public Object getService() {
        return new zzam();
    }
}
