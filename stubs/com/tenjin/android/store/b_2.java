// Stand-in for a merged holder class the R8 code names com.tenjin.android.store.b_2 (not a Tenjin class), as the
// preference-storage branch of ads.nativead.NativeAdHolder (kind 23) builds it: a holder of the given kind.
package com.tenjin.android.store;

public class b_2 {
    public final int kind;

    /** As the settings theme dialog's binding (ThemeRadioCoroutine): its dark, light and system radio buttons. */
    public Object c;
    public Object d;
    public Object e;

    public b_2(int kind) {
        this.kind = kind;
    }
}
