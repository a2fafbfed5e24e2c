// Stand-in for the AppsFlyer SDK (com.appsflyer), stand-in because the newest one served (6.13) lacks the
// ad-revenue API the app calls.
package com.appsflyer;

/** The mediation platform an ad revenue came through. */
public enum MediationNetwork {
    GOOGLE_ADMOB,
}
