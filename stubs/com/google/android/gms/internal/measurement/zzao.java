// Stand-in for a Google Play services measurement internal class (zzao, a value of its script evaluator), not served by
// any registry (TaggedHolder's f_2 role).
package com.google.android.gms.internal.measurement;

public class zzao {
}
