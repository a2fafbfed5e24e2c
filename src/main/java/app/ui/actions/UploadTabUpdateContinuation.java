/*
 * Coroutine block that runs UploadTabAction kind 10 for the upload tab fragment through
 * UiHelpers.invokeSafely and then completes with Unit, never suspending. invoke first calls
 * create, which makes a new instance holding the same fragment and the supplied continuation. It
 * then calls invokeSuspend on that new instance.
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

public final class UploadTabUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UploadTabFragment fragment;

    public UploadTabUpdateContinuation(UploadTabFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new UploadTabUpdateContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((UploadTabUpdateContinuation) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the action is scheduled, so the action runs
        // only on success.
        ResultKt.throwOnFailure(object);
        UiHelpers.invokeSafely(new UploadTabAction(this.fragment, 10));
        return Unit.INSTANCE;
    }
}
