// Stand-in for a Google Play services measurement internal (a value of the measurement script interpreter, class zzao
// as the merged code names it); play-services-measurement is not on the class path.
package com.google.android.gms.internal.measurement;

public interface zzao {
}
