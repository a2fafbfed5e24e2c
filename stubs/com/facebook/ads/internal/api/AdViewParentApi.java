// Stand-in for the Facebook Audience Network's AdViewParentApi (not on the class path), which MultiTypeHandler implements.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
