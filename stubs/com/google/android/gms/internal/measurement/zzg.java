// Stand-in for a Google Play services measurement internal (the interpreter's scope, class zzg as the merged code
// names it): named values, the declared-names map (d) and a copy (c).
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class zzg {
    public final Map<String, zzao> values = new HashMap<>();
    public final Map<String, Boolean> d = new HashMap<>();

    public void f(String name, zzao value) {
        values.put(name, value);
    }

    /** A copy of this scope. */
    public zzg c() {
        zzg copy = new zzg();
        copy.values.putAll(values);
        copy.d.putAll(d);
        return copy;
    }
}
