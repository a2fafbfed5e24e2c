// Stand-in for a Google Play services measurement internal (a wrapper of a scion value, class zzt as the merged code
// names it).
package com.google.android.gms.internal.measurement;

public class zzt {
    public final Object value;

    public zzt(Object value) {
        this.value = value;
    }
}
