// Stand-in for a Google Play services measurement internal (a scope function, R8 name f as the merged code names it).
package com.google.android.gms.internal.measurement;

public interface f_2 {
    zzg j(zzao value);
}
