// Stand-in for a Google Play services measurement internal (the interpreter's scope, class zzg as the merged code
// names it): named values.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class zzg {
    public final Map<String, zzao> values = new HashMap<>();

    public void f(String name, zzao value) {
        values.put(name, value);
    }
}
