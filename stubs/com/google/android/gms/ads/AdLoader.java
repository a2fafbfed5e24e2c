// Stand-in for Google AdMob (com.google.android.gms.ads), not served by Maven Central: loads plain test
// native ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads native ads for one ad unit. */
public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Loads one ad: on the main looper the native listener gets the ad and then the AdListener hears
     * onAdLoaded (or onAdFailedToLoad while loads fail).
     */
    public void loadAd(AdRequest request) {
        loading = true;
        final boolean fail = StandInAds.failLoads;
        StandInAds.post(() -> {
            loading = false;
            if (fail) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(StandInAds.noFill());
                }
                return;
            }
            NativeAd ad = new NativeAd(adListener, new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter"),
                    StandInAds.paidValue(), StandInAds.PLACEHOLDER_COLOR);
            if (nativeAdListener != null) {
                nativeAdListener.onNativeAdLoaded(ad);
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** Builds an AdLoader. */
    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
