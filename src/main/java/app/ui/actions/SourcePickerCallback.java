/*
 * One-argument callback from the source picker that receives a Boolean. Kind 0 passes the value to
 * SwitchAction kind 6 through invokeSafely. Any other kind ignores the value and runs
 * SourcePickerAction kind 2, but only when the fragment's sourceItems is non-null.
 */
package app.ui.actions;

import com.gardevex.funswap.presentation.ui.fragments.SourcePickerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.locale.UiHelpers;

public final class SourcePickerCallback implements Function1 {
    public final int kind;
    public final SourcePickerFragment fragment;

    public SourcePickerCallback(SourcePickerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        // The cast runs for every kind, so a non-Boolean argument throws ClassCastException, even
        // on the branch that ignores the value.
        Boolean checked = (Boolean) object;
        switch (kind) {
            case 0:
                UiHelpers.invokeSafely(new SwitchAction(6, checked, this.fragment));
                return Unit.INSTANCE;
            default: {
                SourcePickerFragment fragment = this.fragment;
                if (fragment.sourceItems != null) {
                    UiHelpers.invokeSafely(new SourcePickerAction(fragment, 2));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
