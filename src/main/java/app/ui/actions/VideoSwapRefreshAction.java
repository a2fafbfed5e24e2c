/*
 * Coroutine block that, when run, gives VideoSwapUiAction kind 6 for the video swap fragment to
 * UiHelpers.invokeSafely and completes with Unit without suspending. create returns a new instance
 * with the same fragment and the new continuation. invoke runs create and then invokeSuspend, so
 * each start uses its own instance.
 */
package app.ui.actions;

import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.locale.UiHelpers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class VideoSwapRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoSwapFragment fragment;

    public VideoSwapRefreshAction(VideoSwapFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new VideoSwapRefreshAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((VideoSwapRefreshAction) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, before the UI action runs.
        ResultKt.throwOnFailure(object);
        UiHelpers.invokeSafely(new VideoSwapUiAction(this.fragment, 6));
        return Unit.INSTANCE;
    }
}
