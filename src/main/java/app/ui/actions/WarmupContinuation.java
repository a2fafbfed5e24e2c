/*
 * Coroutine block that, when run, hands ReflectionLookupAction kind 8 to UiHelpers.invokeSafely.
 * When that action's invoke runs, it launches HideLoadingDialogCoroutine. The block then completes
 * with Unit without suspending.
 */
package app.ui.actions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.locale.UiHelpers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class WarmupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public WarmupContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // create always passes arity 2, whatever arity this instance was built with, matching the
        // two-argument invoke.
        return new WarmupContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((WarmupContinuation) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        UiHelpers.invokeSafely(new ReflectionLookupAction(8));
        return Unit.INSTANCE;
    }
}
