// Stand-in for Google AdMob (com.google.android.gms.ads.rewarded), not served by Maven Central.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAds;

/** A full-screen rewarded test ad: showing it earns one reward, reported before the dismissal. */
public final class RewardedAd extends FullScreenAd {
    private final RewardItem rewardItem = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }

        @Override
        public String toString() {
            return getAmount() + " " + getType();
        }
    };

    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    /** Loads an ad; the callback hears the result on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        StandInAds.deliverFullScreen(callback, () -> new RewardedAd(adUnitId));
    }

    public RewardItem getRewardItem() {
        return rewardItem;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showAd(activity, listener == null ? null : () -> listener.onUserEarnedReward(rewardItem));
    }
}
