// Stand-in for a ML Kit face detection internal (zzof as the merged code names it; the SDK is not on our class
// path): only the members the app's merged classes call, with plain bodies.
package com.google.android.gms.internal.mlkit_vision_face;

public class zzof {
    public final zzku details;
    public final int kind;

    public zzof(zzku details, int kind) {
        this.details = details;
        this.kind = kind;
    }
}
