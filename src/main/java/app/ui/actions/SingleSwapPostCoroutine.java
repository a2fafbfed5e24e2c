package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import app.locale.UiHelpers;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that runs SwapFragmentAction variant 5 for this fragment when it is attached to a
 * MainActivity.
 */
public final class SingleSwapPostCoroutine extends Vb.i_2 implements Function2 {

    public final SingleSwapFragment fragment;

    public SingleSwapPostCoroutine(SingleSwapFragment singleSwapFragment, Tb.d_2 continuation) {
        super(2, continuation);
        this.fragment = singleSwapFragment;
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 continuation) {
        return new SingleSwapPostCoroutine(fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SingleSwapPostCoroutine) create((nc.C_2) obj, (Tb.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ub.a_2 coroutineSingletons = Ub.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SingleSwapFragment singleSwapFragment = fragment;
        FragmentActivity fragmentActivity = singleSwapFragment.getActivity();
        // A null activity or any other host type skips the action without any notice. The action
        // still receives the activity as a plain FragmentActivity.
        if (fragmentActivity != null && (fragmentActivity instanceof MainActivity)) {
            UiHelpers.invokeSafely(new SwapFragmentAction(fragmentActivity, singleSwapFragment, 5));
        }
        return Unit.INSTANCE;
    }
}
