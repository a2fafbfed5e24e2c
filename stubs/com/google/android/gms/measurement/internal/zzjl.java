// Stand-in for a Google Play services measurement internal (consent parsing, class zzjl as the merged code names it):
// the consent status of one character.
package com.google.android.gms.measurement.internal;

public final class zzjl {
    private zzjl() {
    }

    public static zzji e(char c) {
        switch (c) {
            case '+':
                return zzji.POLICY;
            case '0':
                return zzji.DENIED;
            case '1':
                return zzji.GRANTED;
            default:
                return zzji.UNINITIALIZED;
        }
    }
}
