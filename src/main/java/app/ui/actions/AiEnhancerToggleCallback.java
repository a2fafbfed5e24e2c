/*
 * Callback taking one Boolean. It navigates the AI enhancer fragment to swapResultFragment and
 * then runs a MainActivityAction on the activity through UiHelpers.invokeSafely. The mode only
 * selects that action's mode: 2 for mode 0 and 4 for any other value.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment;

import app.ui2.DialogHostFragment;
import app.locale.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiEnhancerToggleCallback implements Function1 {
    public final FragmentActivity activity;
    public final int mode;
    public final AiEnhancerFragment fragment;

    public AiEnhancerToggleCallback(AiEnhancerFragment aiEnhancerFragment, FragmentActivity fragmentActivity, int i) {
        this.mode = i;
        this.fragment = aiEnhancerFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke(Object boolValue) {
        int i = this.mode;
        ((Boolean) boolValue).getClass();
        FragmentActivity fragmentActivity = this.activity;
        AiEnhancerFragment fragment = this.fragment;
        // For example, mode 1 falls to default and runs MainActivityAction mode 4. In both
        // branches navigation comes before the action.
        switch (i) {
            case 0:
                DialogHostFragment.navigateTo(fragment, null, R.id.swapResultFragment, 5);
                UiHelpers.invokeSafely(new MainActivityAction(fragmentActivity, 2));
                break;
            default:
                DialogHostFragment.navigateTo(fragment, null, R.id.swapResultFragment, 5);
                UiHelpers.invokeSafely(new MainActivityAction(fragmentActivity, 4));
                break;
        }
        return Unit.INSTANCE;
    }
}
