// Stand-in for a ML Kit face detection internal (zzlo as the merged code names it; the SDK is not on our class
// path): only the members the app's merged classes call, with plain bodies.
package com.google.android.gms.internal.mlkit_vision_face;

public class zzlo {
    public final zzks a;

    public zzlo(zzlm settings) {
        this.a = settings.a;
    }
}
