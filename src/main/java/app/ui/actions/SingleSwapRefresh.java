/*
 * Runs SingleSwapClickHandler mode 13 on the captured fragment through UiHelpers.invokeSafely and
 * returns Unit without suspending. SingleSwapStartCoroutine2 launches this class on the main
 * dispatcher when adFormat is neither 0 nor 1. create copies the fragment into each fresh instance
 * that invoke runs.
 */
package app.ui.actions;

import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.locale.UiHelpers;

public final class SingleSwapRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleSwapFragment fragment;

    public SingleSwapRefresh(SingleSwapFragment singleSwapFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = singleSwapFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the fragment carries over; no other state is kept.
        return new SingleSwapRefresh(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SingleSwapRefresh) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown, and then no handler runs.
        ResultKt.throwOnFailure(result);
        // Mode 13 is the only difference from SingleSwapPostTask, which passes mode 12.
        UiHelpers.invokeSafely(new SingleSwapClickHandler(this.fragment, 13));
        return Unit.INSTANCE;
    }
}
