/*
 * Coroutine body that hands SingleSwapClickHandler variant 10 for the stored fragment to
 * UiHelpers.invokeSafely and returns without suspending. create copies the fragment into a fresh
 * instance per launch. invoke runs that instance once with Unit, the same shape as the variant 11
 * lambda.
 */
package app.ui.actions;

import app.locale.UiHelpers;

import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingleSwapTaskCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final SingleSwapFragment fragment;

    public SingleSwapTaskCoroutine(SingleSwapFragment singleSwapFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = singleSwapFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SingleSwapTaskCoroutine(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast to CoroutineScope before create runs, so a non-null value of
        // another type throws ClassCastException.
        return ((SingleSwapTaskCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the handler is queued, so nothing is posted for a
        // failed start.
        ResultKt.throwOnFailure(obj);
        UiHelpers.invokeSafely(new SingleSwapClickHandler(this.fragment, 10));
        return Unit.INSTANCE;
    }
}
