/*
 * Hands SwapResultLambda2 mode 4, built from the captured swap result fragment, to
 * UiHelpers.invokeSafely and returns Unit without suspending. create carries the fragment into
 * each new instance that invoke runs.
 */
package app.ui.actions;

import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.locale.UiHelpers;

public final class SwapResultPostTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SwapResultFragment fragment;

    public SwapResultPostTask(SwapResultFragment swapResultFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = swapResultFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the fragment reference is carried into the new instance.
        return new SwapResultPostTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SwapResultPostTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the lambda is built.
        ResultKt.throwOnFailure(result);
        // Mode 4 here against mode 5 in SwapResultNotify is what separates the two otherwise
        // identical classes.
        UiHelpers.invokeSafely(new SwapResultLambda2(this.fragment, 4));
        return Unit.INSTANCE;
    }
}
