// Stand-in for a Google Play services measurement internal (a scion component, class zzht as the merged code names it):
// l is the value background.BackgroundJob wraps.
package com.google.android.gms.measurement.internal;

public class zzht extends Q5.H_2 {
    public Object l;
}
