// Stand-in for a Google Play services measurement internal (a scion component, class zzht as the merged code names it).
package com.google.android.gms.measurement.internal;

public class zzht extends Q5.H_2 {
}
