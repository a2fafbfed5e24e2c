/*
 * Coroutine body that refreshes the home fragment by running HomeFragmentAction kind 10 through
 * UiHelpers.invokeSafely, then completes with Unit.
 */
package app.ui.actions;

import com.gardevex.funswap.presentation.ui.fragments.HomeFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.locale.UiHelpers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment $this_internalRefresh;


    public HomeRefreshJob(HomeFragment $receiver, Continuation $completion) {
        super(2, $completion);
        this.$this_internalRefresh = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored, and the new instance carries only the captured fragment
        // and the completion.
        return (new HomeRefreshJob(this.$this_internalRefresh, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance for each call and runs its body immediately, with Unit as the
        // resumed result.
        return ((HomeRefreshJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown before any UI work is attempted.
        ResultKt.throwOnFailure($result);
        UiHelpers.invokeSafely((Function0) (new HomeFragmentAction(this.$this_internalRefresh, 10)));
        return Unit.INSTANCE;
    }
}
