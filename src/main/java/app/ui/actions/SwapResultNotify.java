/*
 * Runs SwapResultLambda2 mode 5 on the captured swap result fragment through
 * UiHelpers.invokeSafely and returns Unit without suspending. create copies the fragment into each
 * fresh instance, and invoke runs that instance after the failure check.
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

public final class SwapResultNotify extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SwapResultFragment fragment;

    public SwapResultNotify(SwapResultFragment swapResultFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = swapResultFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The fragment is reused by reference; only the continuation is new.
        return new SwapResultNotify(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SwapResultNotify) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown, and then the lambda is never built.
        ResultKt.throwOnFailure(result);
        // Mode 5 is the only difference from SwapResultPostTask, which passes mode 4.
        UiHelpers.invokeSafely(new SwapResultLambda2(this.fragment, 5));
        return Unit.INSTANCE;
    }
}
