package ads.nativead;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardevex.funswap.R;

/**
 * View binding of layout_native_container (the native-ad slot included in the screens): the slot itself, the
 * frame the AdMob native ad goes into and the "loading ad" text shown until it does.
 */
public final class NativeAdBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout nativeContainerMain;
    public final FrameLayout admobNativeContainerMain;
    public final TextView loadingAd;

    private NativeAdBinding(ConstraintLayout rootView, FrameLayout admobNativeContainerMain, TextView loadingAd) {
        this.rootView = rootView;
        this.nativeContainerMain = rootView;
        this.admobNativeContainerMain = admobNativeContainerMain;
        this.loadingAd = loadingAd;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_native_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NativeAdBinding bind(View rootView) {
        int id = R.id.admob_native_container_main;
        FrameLayout admobNativeContainerMain = rootView.findViewById(id);
        if (admobNativeContainerMain != null) {
            id = R.id.loading_ad;
            TextView loadingAd = rootView.findViewById(id);
            if (loadingAd != null) {
                return new NativeAdBinding((ConstraintLayout) rootView, admobNativeContainerMain, loadingAd);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
