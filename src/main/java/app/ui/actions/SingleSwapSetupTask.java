/*
 * A coroutine block that bundles a SingleSwapFragment, its FragmentSingleSwapBinding and an
 * activity into a SwitchCallback and hands it to UiHelpers.invokeSafely. invoke builds a fresh
 * copy through create and calls invokeSuspend once on it. Nothing in the body suspends, so the
 * work is finished when that call returns.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment;

import app.ui.callbacks.SwitchCallback;
import app.locale.UiHelpers;
import databinding.FragmentSingleSwapBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingleSwapSetupTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final SingleSwapFragment fragment;

    /**
     * The parameter order (fragment, binding, activity, continuation) differs from
     * SwitchCallback's (fragment, binding, activity, 8), and create keeps this order.
     */
    public SingleSwapSetupTask(SingleSwapFragment singleSwapFragment, FragmentSingleSwapBinding singleSwapBinding, FragmentActivity fragmentActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = singleSwapFragment;
        this.state = singleSwapBinding;
        this.activity = fragmentActivity;
    }

    /**
     * The view binding for the single-swap layout, held until invokeSuspend passes it on as
     * SwitchCallback's second argument.
     */
    public final FragmentSingleSwapBinding state;

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Copies all three captured values; only the continuation differs between instances.
        return new SingleSwapSetupTask(this.fragment, this.state, this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SingleSwapSetupTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the callback is created.
        ResultKt.throwOnFailure(result);
        UiHelpers.invokeSafely(new SwitchCallback(this.fragment, this.state, this.activity, 8));
        return Unit.INSTANCE;
    }
}
