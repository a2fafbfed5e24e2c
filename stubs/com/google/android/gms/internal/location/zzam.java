// Stand-in for a Google Play services location internal class (zzam, the location service interface), not served by any
// registry (MultiTypeHandler.fetchService).
package com.google.android.gms.internal.location;

public class zzam {
}
