/*
 * Coroutine body that passes a VideoSwapUiAction for the fragment, with mode 2, to
 * UiHelpers.invokeSafely. invoke builds a fresh instance through create and runs invokeSuspend
 * once with Unit; no suspension point exists.
 */
package app.ui.actions;

import app.locale.UiHelpers;

import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VideoSwapResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoSwapFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed result is rethrown, so the action is dispatched only on
        // success.
        ResultKt.throwOnFailure(result);
        UiHelpers.invokeSafely(new VideoSwapUiAction(this.fragment, 2));
        return Unit.INSTANCE;
    }

    public VideoSwapResetCoroutine(VideoSwapFragment videoSwapFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = videoSwapFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance keeps the same fragment; the value argument is not used.
        return new VideoSwapResetCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((VideoSwapResetCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
