// Stand-in for Google AdMob (com.google.android.gms.ads.initialization), not served by Maven Central.
// The app's listener does not read the status, so it carries no members here.
package com.google.android.gms.ads.initialization;

/** The result passed to OnInitializationCompleteListener. */
public interface InitializationStatus {
}
