// Stand-in for Google AdMob (com.google.android.gms.ads.rewarded), not served by Maven Central.
package com.google.android.gms.ads.rewarded;

/** The reward a rewarded ad grants. */
public interface RewardItem {
    int getAmount();

    String getType();
}
