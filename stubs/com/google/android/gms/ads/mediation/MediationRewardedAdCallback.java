// Stand-in for Google AdMob mediation (com.google.android.gms.ads.mediation), not served by Maven Central.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Events of a mediated rewarded ad. */
public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onUserEarnedReward(RewardItem rewardItem);
}
