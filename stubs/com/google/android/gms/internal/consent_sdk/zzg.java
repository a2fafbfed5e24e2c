// Stand-in for a Google UMP internal (zzg as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.google.android.gms.internal.consent_sdk;

public class zzg extends Exception {
    public final int code;

    public zzg(int code, String message) {
        super(message);
        this.code = code;
    }

    /** The form error to report. */
    public com.google.android.ump.FormError a() {
        return new com.google.android.ump.FormError(code, getMessage());
    }
}
