package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment;

import app.ui.callbacks.SwitchCallback;
import app.locale.UiHelpers;
import app.ui.binding.SingleSwapBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that runs a SwitchCallback over the fragment, its binding and the activity.
 */
public final class SingleSwapSetupTask extends Vb.i_2 implements Function2 {
    public final FragmentActivity activity;
    public final SingleSwapFragment fragment;

    /**
     * The binding is kept as state, and create passes that same binding on, so every run works on
     * one shared binding.
     */
    public SingleSwapSetupTask(SingleSwapFragment singleSwapFragment, SingleSwapBinding singleSwapBinding, FragmentActivity fragmentActivity, Tb.d_2 continuation) {
        this.fragment = singleSwapFragment;
        this.state = singleSwapBinding;
        this.activity = fragmentActivity;
        super(2, continuation);
    }

    public final SingleSwapBinding state;

    @Override
    public final Tb.d_2 create(Object value, Tb.d_2 continuation) {
        return new SingleSwapSetupTask(this.fragment, this.state, this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SingleSwapSetupTask) create((nc.C_2) scope, (Tb.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ub.a_2 coroutineSingletons = Ub.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // No work follows this call; the coroutine completes with Unit once the call returns.
        UiHelpers.invokeSafely(new SwitchCallback(this.fragment, this.state, this.activity, 8));
        return Unit.INSTANCE;
    }
}
