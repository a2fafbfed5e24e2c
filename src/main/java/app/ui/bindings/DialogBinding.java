package app.ui.bindings;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ads.nativead.NativeAdBinding;

/** View binding of layout/bottom_sheet_content_main, the exit sheet; MainFragmentCallback looks the views up and builds it. */
public final class DialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ds;

    @NonNull
    public final View dialogCrossIcon;

    @NonNull
    public final NativeAdBinding nativeAdBinding;

    /** [kind] is the tag the caller passes. */
    public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ds,
            @NonNull View dialogCrossIcon, @NonNull NativeAdBinding nativeAdBinding, int kind) {
        this.rootView = rootView;
        this.ds = ds;
        this.dialogCrossIcon = dialogCrossIcon;
        this.nativeAdBinding = nativeAdBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The ad slot under the name the exit sheet's ad listener reads. */
    @NonNull
    public NativeAdBinding getNativeAdLayout() {
        return nativeAdBinding;
    }
}
