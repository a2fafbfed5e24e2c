// Stand-in for Google AdMob (com.google.android.gms.ads), not served by Maven Central. The stand-in shows its
// full-screen ads without starting this activity; the app only checks for it by type.
package com.google.android.gms.ads;

import android.app.Activity;

/** The SDK's own screen for full-screen ads. */
public class AdActivity extends Activity {
}
