/*
 * Coroutine block that, when run, passes UploadTabAction kind 9 for the upload tab fragment to
 * UiHelpers.invokeSafely and finishes with Unit without suspending. create copies the fragment
 * into a new instance tied to the given continuation. invoke chains create and invokeSuspend with
 * Unit as the starting result.
 */
package app.ui.actions;

import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.locale.UiHelpers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class UploadTabRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UploadTabFragment fragment;

    public UploadTabRefreshContinuation(UploadTabFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new UploadTabRefreshContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((UploadTabRefreshContinuation) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // The suspension marker is read but never returned, so this block always completes in a
        // single step.
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        UiHelpers.invokeSafely(new UploadTabAction(this.fragment, 9));
        return Unit.INSTANCE;
    }
}
