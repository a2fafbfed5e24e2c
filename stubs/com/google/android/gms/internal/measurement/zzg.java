// Stand-in for a Google Play services measurement internal class (zzg, a scope of its script evaluator: copy c, set f,
// the declared-names map d), not served by any registry (TaggedHolder's f_2 role).
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class zzg {
    public final Map<String, zzao> values = new HashMap<>();
    public final Map<String, Boolean> d = new HashMap<>();

    /** A copy of this scope. */
    public zzg c() {
        zzg copy = new zzg();
        copy.values.putAll(values);
        copy.d.putAll(d);
        return copy;
    }

    /** Sets a name to a value. */
    public void f(String key, zzao value) {
        values.put(key, value);
    }
}
