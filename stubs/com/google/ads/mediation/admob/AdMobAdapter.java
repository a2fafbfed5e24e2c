// Stand-in for the AdMob network adapter of Google AdMob (com.google.ads.mediation.admob), not served by Maven
// Central. The app names this class only to key the extras of its banner request.
package com.google.ads.mediation.admob;

/** The AdMob network's own adapter. */
public final class AdMobAdapter {
}
