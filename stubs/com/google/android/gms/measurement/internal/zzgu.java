// Stand-in for a Google Play services measurement internal (the measurement logger with its levels, class zzgu as the
// merged code names it).
package com.google.android.gms.measurement.internal;

public class zzgu {
    public final zzgs g = new zzgs();
    public final zzgs h = new zzgs();
    public final zzgs i = new zzgs();
    public final zzgs j = new zzgs();
    public final zzgs k = new zzgs();
    public final zzgs l = new zzgs();
    public final zzgs m = new zzgs();
    public final zzgs n = new zzgs();
    public final zzgs o = new zzgs();
}
