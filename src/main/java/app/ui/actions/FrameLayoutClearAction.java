/*
 * No-argument callback that empties the native ad container frame inside the dialog binding's
 * nested native ad binding, then returns Unit. The kind 0 branch and the default branch make the
 * same removeAllViews call, so kind does not change the result. Each call reaches the container
 * through the binding, so the callback clears whatever views that container holds when it runs.
 */
package app.ui.actions;

import android.widget.FrameLayout;

import ads.nativead.NativeAdBinding;

import app.ui.bindings.DialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FrameLayoutClearAction implements Function0 {
    public final int kind;
    public final DialogBinding binding;

    public FrameLayoutClearAction(DialogBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((FrameLayout) ((NativeAdBinding) this.binding.nativeAdBinding).admobNativeContainerMain).removeAllViews();
                return Unit.INSTANCE;
            default:
                ((FrameLayout) ((NativeAdBinding) this.binding.nativeAdBinding).admobNativeContainerMain).removeAllViews();
                return Unit.INSTANCE;
        }
    }
}
