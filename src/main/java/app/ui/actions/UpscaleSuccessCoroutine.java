/*
 * Applies a finished upscale as a suspend lambda. create copies the captured activity, fragment
 * and url into a fresh instance for each continuation. invoke builds one from the scope and
 * continuation and runs it. invokeSuspend does all the work in one pass with no suspension point:
 * it stores the url as the shared result image, clears the fragment's upscaling flag, loads the
 * url into the result background and then runs SwapResultLambda2 kind 3.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment;

import app.locale.AppState;
import app.locale.UiHelpers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of a finished upscale (UiStateObserver 1): the upscaled picture becomes the result and the
 * result's controls come back (SwapResultLambda2 kind 3).
 */
public final class UpscaleSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final SwapResultFragment fragment;
    public final String url;

    public UpscaleSuccessCoroutine(FragmentActivity activity, SwapResultFragment fragment, String url, Continuation continuation) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.activity = activity;
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpscaleSuccessCoroutine(this.activity, this.fragment, this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpscaleSuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any state is
        // touched.
        ResultKt.throwOnFailure(obj);
        AppState.resultImageUrl = this.url;
        // The flag is cleared before SwapResultLambda2 runs below.
        this.fragment.isUpscaling = false;
        Glide.with(this.activity).load(this.url).into(this.fragment.getBinding().ivResultBackground);
        UiHelpers.invokeSafely(new SwapResultLambda2(this.fragment, 3));
        return Unit.INSTANCE;
    }
}
