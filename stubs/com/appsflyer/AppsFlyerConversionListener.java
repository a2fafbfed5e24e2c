// Stand-in for the AppsFlyer SDK (com.appsflyer), stand-in because the newest one served (6.13) lacks the
// ad-revenue API the app calls.
package com.appsflyer;

import java.util.Map;

/** Hears install attribution data (never delivered by the stand-in: there is no attribution). */
public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
