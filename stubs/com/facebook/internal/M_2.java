// Stand-in for a Facebook SDK (Utility) internal (M_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package com.facebook.internal;

public final class M_2 {
    /** The app's label. */
    public static String m(android.content.Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** Whether the text is null or empty. */
    public static boolean A(String text) {
        return text == null || text.isEmpty();
    }
}
