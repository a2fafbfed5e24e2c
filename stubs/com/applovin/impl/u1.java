// Stand-in for an AppLovin SDK internal (class u1 as the merged code names it: a view's click handler with its
// activity and SDK instance). Only the static entry app.ui2.DialogClickHandler's SDK branch calls; plain body.
package com.applovin.impl;

public class u1 {
    public static void X(u1 handler, android.app.Activity activity, com.applovin.impl.sdk.k_2 sdk, android.view.View view) {
    }
}
