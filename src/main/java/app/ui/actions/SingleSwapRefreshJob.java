/*
 * Coroutine body that runs SingleSwapClickHandler kind 15 on the single-swap fragment through
 * UiHelpers.invokeSafely, then returns Unit.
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

public final class SingleSwapRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleSwapFragment $this_loadAllData;

    public SingleSwapRefreshJob(SingleSwapFragment $receiver, Continuation $completion) {
        super(2, $completion);
        this.$this_loadAllData = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only the captured fragment moves into the new instance; the incoming value is dropped.
        return (new SingleSwapRefreshJob(this.$this_loadAllData, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call makes a new instance and runs it immediately with Unit.
        return ((SingleSwapRefreshJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown before the handler is built.
        ResultKt.throwOnFailure($result);
        // The step code 15 is what separates this job from the loader, which passes 14.
        UiHelpers.invokeSafely((Function0) (new SingleSwapClickHandler(this.$this_loadAllData, 15)));
        return Unit.INSTANCE;
    }
}
