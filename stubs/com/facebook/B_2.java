// Stand-in for a Facebook SDK (UserSettingsManager.UserSetting) internal (B_2 as the merged code names it; the
// served library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged
// classes call, with plain bodies.
package com.facebook;

public class B_2 {
    /** The setting's value and when it was last read (ms). */
    public boolean c;
    public long d;

    public boolean a() {
        return c;
    }
}
