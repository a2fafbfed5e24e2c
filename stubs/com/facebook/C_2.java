// Stand-in for a Facebook SDK (UserSettingsManager) internal (C_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package com.facebook;

public class C_2 {
    /** The settings manager. */
    public static final C_2 a = new C_2();
    /** Whether the manager is initialized. */
    public static final B_2 f = new B_2();
    /** The automatic event setup setting. */
    public static final B_2 g = new B_2();
    /** Whether a lookup is running. */
    public static final java.util.concurrent.atomic.AtomicBoolean c = new java.util.concurrent.atomic.AtomicBoolean(false);

    /** Stores the setting. */
    public void m(B_2 setting) {
    }
}
