/*
 * Coroutine body that hands VideoResultLambda variant 3 for the stored video result fragment to
 * UiHelpers.invokeSafely and finishes without suspending. create copies the fragment into a new
 * instance for each launch. invoke runs that instance once with Unit, the same shape as the
 * variant 4, 5 and 6 lambdas.
 */
package app.ui.actions;

import app.locale.UiHelpers;

import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VideoResultTask3Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoResultFragment fragment;

    public VideoResultTask3Coroutine(VideoResultFragment videoResultFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = videoResultFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoResultTask3Coroutine(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope before create is called, so a non-null
        // value of another type fails at once.
        return ((VideoResultTask3Coroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the lambda is queued, so nothing is
        // posted for a failed start.
        ResultKt.throwOnFailure(obj);
        UiHelpers.invokeSafely(new VideoResultLambda(this.fragment, 3));
        return Unit.INSTANCE;
    }
}
