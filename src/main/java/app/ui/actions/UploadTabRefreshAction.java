/*
 * Coroutine block with no suspension point. When run, it hands UploadTabAction kind 8 for the
 * upload tab fragment to UiHelpers.invokeSafely and completes with Unit. create builds a fresh
 * instance bound to the new continuation and carrying the same fragment. invoke calls create and
 * then invokeSuspend, so each launch works on its own instance.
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

public final class UploadTabRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UploadTabFragment fragment;

    public UploadTabRefreshAction(UploadTabFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new UploadTabRefreshAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((UploadTabRefreshAction) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before any UI work runs.
        ResultKt.throwOnFailure(object);
        UiHelpers.invokeSafely(new UploadTabAction(this.fragment, 8));
        return Unit.INSTANCE;
    }
}
