// Stand-in for Google AdMob (com.google.android.gms.ads.nativead), not served by Maven Central: a plain test
// native ad (headline, body, call to action, a solid-colour icon and image).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/** A loaded native ad. Its first display in a NativeAdView counts as its impression. */
public class NativeAd {
    private final AdListener adListener;
    private final ResponseInfo responseInfo;
    private final AdValue paidValue;
    private final Image icon;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionReported;

    /** Made by the stand-in AdLoader: the ad reports its impression to the loader's listener. */
    public NativeAd(AdListener adListener, ResponseInfo responseInfo, AdValue paidValue, int placeholderColor) {
        this.adListener = adListener;
        this.responseInfo = responseInfo;
        this.paidValue = paidValue;
        this.icon = new Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(placeholderColor);
            }

            @Override
            public Uri getUri() {
                return null;
            }

            @Override
            public double getScale() {
                return 1.0;
            }
        };
    }

    public String getHeadline() {
        return "Test Ad";
    }

    public String getBody() {
        return "A plain test ad from the AdMob stand-in.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void destroy() {
        onPaidEventListener = null;
    }

    /** First display: reports onAdImpression and the paid event on the main looper, once per ad. */
    void reportShown() {
        if (impressionReported) {
            return;
        }
        impressionReported = true;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdImpression();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(paidValue);
            }
        });
    }

    /** An image asset of the ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }

    /** Hears each native ad an AdLoader loads. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
