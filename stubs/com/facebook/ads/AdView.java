// Stand-in for the Facebook Audience Network AdView (com.facebook.ads, not on the class path), as far as the merged
// MultiTypeHandler calls it: its synthetic accessor forwarding a configuration change to the view.
package com.facebook.ads;

import android.content.res.Configuration;

public class AdView {
    /** The synthetic accessor for super.onConfigurationChanged. */
    public static void access$001(AdView view, Configuration configuration) {
    }
}
