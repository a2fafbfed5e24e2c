// Stand-in for Google AdMob (com.google.android.gms.ads), not served by Maven Central: what the interstitial,
// app-open and rewarded stand-ins share (shown once, reports show, impression, paid event and dismissal).
package com.google.android.gms.ads;

import android.app.Activity;

/** Base of the full-screen test ads. show() reports through the callback set at the time each event fires. */
public abstract class FullScreenAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /**
     * Shows the ad: on the main looper it reports showed, impression and the paid event, then the reward if
     * any, and dismisses itself in the next message. An ad shows once; a second show fails to show.
     */
    protected void showAd(Activity activity, Runnable reward) {
        final boolean again = shown;
        shown = true;
        StandInAds.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (again) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", AdError.UNDEFINED_DOMAIN_SDK));
                }
                return;
            }
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(StandInAds.paidValue());
            }
            if (reward != null) {
                reward.run();
            }
            StandInAds.post(() -> {
                FullScreenContentCallback current = fullScreenContentCallback;
                if (current != null) {
                    current.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
