// Stand-in for a Google Play services measurement internal (one log level of the measurement logger, class zzgs as
// the merged code names it; play-services-measurement is not on the class path): logs to android.util.Log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzgs {
    public void a(String message) {
        Log.d("FA", String.valueOf(message));
    }

    public void b(Object arg, String message) {
        Log.d("FA", message + ": " + arg);
    }

    public void c(Object arg1, String message, Object arg2) {
        Log.d("FA", message + ": " + arg1 + ", " + arg2);
    }

    public void d(String message, Object arg1, Object arg2, Object arg3) {
        Log.d("FA", message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
