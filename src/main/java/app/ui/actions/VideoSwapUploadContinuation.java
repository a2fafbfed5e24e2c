/*
 * Coroutine block that passes SwitchCallback kind 18, built with the activity, the source string
 * and the video swap fragment, to UiHelpers.invokeSafely, then completes with Unit without
 * suspending. create rebuilds the block from its three stored values for a new continuation.
 * invoke calls create and then invokeSuspend with Unit.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.locale.UiHelpers;

import app.ui.callbacks.SwitchCallback;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class VideoSwapUploadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final String source;
    public final VideoSwapFragment fragment;

    /**
     * The constructor takes the continuation first and the source last. create passes its
     * arguments in this same order, so any change to the order must be made in create as well.
     */
    public VideoSwapUploadContinuation(Continuation continuation, FragmentActivity activity, VideoSwapFragment fragment, String source) {
        super(2, continuation);
        this.activity = activity;
        this.source = source;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        String source = this.source;
        VideoSwapFragment fragment = this.fragment;
        return new VideoSwapUploadContinuation(continuation, this.activity, fragment, source);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((VideoSwapUploadContinuation) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before SwitchCallback is scheduled.
        ResultKt.throwOnFailure(object);
        UiHelpers.invokeSafely(new SwitchCallback(this.activity, this.source, this.fragment, 18));
        return Unit.INSTANCE;
    }
}
