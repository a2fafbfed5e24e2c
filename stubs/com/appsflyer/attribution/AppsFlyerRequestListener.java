// Stand-in for the AppsFlyer SDK (com.appsflyer.attribution), stand-in because the newest one served (6.13)
// lacks the ad-revenue API the app calls.
package com.appsflyer.attribution;

/** Hears whether a request to AppsFlyer went through. */
public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDesc);
}
