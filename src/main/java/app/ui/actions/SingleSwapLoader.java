/*
 * Coroutine body that runs SingleSwapClickHandler kind 14 on the single-swap fragment through
 * UiHelpers.invokeSafely and completes with Unit.
 */
package app.ui.actions;

import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.locale.UiHelpers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SingleSwapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleSwapFragment $this_loadSingleSwapCredits;

    public SingleSwapLoader(SingleSwapFragment $receiver, Continuation $completion) {
        super(2, $completion);
        this.$this_loadSingleSwapCredits = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Carries only the fragment into the new instance; the value argument is unused.
        return (new SingleSwapLoader(this.$this_loadSingleSwapCredits, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates a fresh instance and runs its body at once, with Unit as the result.
        return ((SingleSwapLoader) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption before the handler runs.
        ResultKt.throwOnFailure($result);
        // Kind 14 selects which of the handler's steps runs; the refresh job uses kind 15 on the
        // same type.
        UiHelpers.invokeSafely((Function0) (new SingleSwapClickHandler(this.$this_loadSingleSwapCredits, 14)));
        return Unit.INSTANCE;
    }
}
