// Stand-in for a Google Play services measurement internal interface (R8 name f in package ...internal.measurement, a
// scope step of its script evaluator) as the merged TaggedHolder implements it (j). Not served by any registry.
package com.google.android.gms.internal.measurement;

public interface f_2 {
    zzg j(zzao child);
}
