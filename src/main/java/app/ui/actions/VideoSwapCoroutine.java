/*
 * Coroutine body, shaped as a Kotlin SuspendLambda, that builds a SwitchCallback from the
 * fragment, its FragmentVideoSwapBinding and the activity, with mode 17, and passes it to
 * UiHelpers.invokeSafely. invoke creates a fresh copy through create and runs invokeSuspend once
 * with Unit; the body never suspends.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import app.ui.callbacks.SwitchCallback;
import app.locale.UiHelpers;
import databinding.FragmentVideoSwapBinding;

import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VideoSwapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final VideoSwapFragment fragment;
    public final FragmentVideoSwapBinding model;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed result is rethrown before the callback is built.
        ResultKt.throwOnFailure(result);
        UiHelpers.invokeSafely(new SwitchCallback(this.fragment, this.model, this.activity, 17));
        return Unit.INSTANCE;
    }

    public VideoSwapCoroutine(VideoSwapFragment videoSwapFragment, FragmentVideoSwapBinding fragmentPremiumBinding, FragmentActivity fragmentActivity, Continuation continuation) {
        // Arity 2 matches the Function2 shape of (scope, completion) used by invoke.
        super(2, continuation);
        this.fragment = videoSwapFragment;
        this.model = fragmentPremiumBinding;
        this.activity = fragmentActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy shares the same fragment, binding and activity; the value argument is ignored.
        return new VideoSwapCoroutine(this.fragment, this.model, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((VideoSwapCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
