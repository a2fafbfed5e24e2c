/*
 * One-argument callback whose variant picks between two uses. Variants 0 through 8 take a Boolean
 * and hide MainActivity's ad container when it is true. Every other variant takes a NativeAd
 * result and logs whether an ad arrived. The activity passed in must be a MainActivity, since each
 * branch casts it before use, and invoke returns Unit on every path.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.gardevex.funswap.presentation.ui.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivityCallback implements Function1 {
    /**
     * Values 0 to 8 all behave the same, and any other value is treated as the native-ad variant.
     */
    public final int variant;
    public final FragmentActivity activity;

    public MainActivityCallback(FragmentActivity fragmentActivity, int i) {
        this.variant = i;
        this.activity = fragmentActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The argument is cast and unboxed, so it must be a non-null Boolean; false leaves
                // the container as it is.
                if (((Boolean) obj).booleanValue()) {
                    ((MainActivity) this.activity).hideAdContainer();
                }
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    ((MainActivity) this.activity).hideAdContainer();
                }
                return Unit.INSTANCE;
            case 2:
                if (((Boolean) obj).booleanValue()) {
                    ((MainActivity) this.activity).hideAdContainer();
                }
                return Unit.INSTANCE;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    ((MainActivity) this.activity).hideAdContainer();
                }
                return Unit.INSTANCE;
            case 4:
                if (((Boolean) obj).booleanValue()) {
                    ((MainActivity) this.activity).hideAdContainer();
                }
                return Unit.INSTANCE;
            case 5:
                if (((Boolean) obj).booleanValue()) {
                    ((MainActivity) this.activity).hideAdContainer();
                }
                return Unit.INSTANCE;
            case 6:
                if (((Boolean) obj).booleanValue()) {
                    ((MainActivity) this.activity).hideAdContainer();
                }
                return Unit.INSTANCE;
            case 7:
                if (((Boolean) obj).booleanValue()) {
                    ((MainActivity) this.activity).hideAdContainer();
                }
                return Unit.INSTANCE;
            case 8:
                if (((Boolean) obj).booleanValue()) {
                    ((MainActivity) this.activity).hideAdContainer();
                }
                return Unit.INSTANCE;
            default:
                // A null argument is taken as a failed load and logs swap_ad_failed, while any
                // non-null NativeAd logs swap_ad_show.
                NativeAd nativeAd = (NativeAd) obj;
                FragmentActivity fragmentActivity = this.activity;
                if (nativeAd != null) {
                    ((MainActivity) fragmentActivity).logSessionEvent("swap_ad_show");
                } else {
                    ((MainActivity) fragmentActivity).logSessionEvent("swap_ad_failed");
                }
                return Unit.INSTANCE;
        }
    }
}
