// Stand-in for Google AdMob (com.google.android.gms.ads), not served by Maven Central.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/** An AdMob banner view. */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
