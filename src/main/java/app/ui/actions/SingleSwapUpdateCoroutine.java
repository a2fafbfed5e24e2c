package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import app.locale.UiHelpers;

import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that passes a single swap click action, built from the fragment, swap id and
 * activity given at construction, to UiHelpers.invokeSafely.
 */
public final class SingleSwapUpdateCoroutine extends Vb.i_2 implements Function2 {

    public final FragmentActivity activity;
    public final SingleSwapFragment fragment;
    public final String swapId;

    public SingleSwapUpdateCoroutine(Tb.d_2 continuation, FragmentActivity fragmentActivity, SingleSwapFragment singleSwapFragment, String str) {
        super(2, continuation);
        this.fragment = singleSwapFragment;
        this.swapId = str;
        this.activity = fragmentActivity;
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 continuation) {
        // Each new instance carries the same three values, so every run acts on the same fragment,
        // swap id and activity.
        return new SingleSwapUpdateCoroutine(continuation, activity, fragment, swapId);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SingleSwapUpdateCoroutine) create((nc.C_2) obj, (Tb.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ub.a_2 coroutineSingletons = Ub.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any UI work starts.
        ResultKt.throwOnFailure(obj);
        UiHelpers.invokeSafely(new SingleSwapClickAction(fragment, swapId, activity));
        return Unit.INSTANCE;
    }
}
