// Stand-in for the PremiumAds AdMob mediation adapter (net.premiumads.sdk.admob), not served by any registry.
package net.premiumads.sdk.admob;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

/** A mediated rewarded ad: holds the loaded ad and the callback that hears its reward. */
public final class PremiumRewardedAd implements MediationRewardedAd {
    /** The loaded rewarded ad, or null. */
    public RewardedAd rewardedAd;
    /** The SDK's callback for this ad's events. */
    public MediationRewardedAdCallback mediationCallback;

    /** The same callback, under the name the merged reward listener (CallbackAdapter2) reads it. */
    public MediationRewardedAdCallback getC() {
        return mediationCallback;
    }

    @Override
    public void showAd(Context context) {
        if (rewardedAd != null && context instanceof Activity) {
            rewardedAd.show((Activity) context, item -> {
                if (mediationCallback != null) {
                    mediationCallback.onUserEarnedReward(item);
                }
            });
        }
    }
}
