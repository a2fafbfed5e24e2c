// Stand-in for a Google Play services measurement internal (a consent status, class zzji as the merged code names it).
package com.google.android.gms.measurement.internal;

public enum zzji {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
