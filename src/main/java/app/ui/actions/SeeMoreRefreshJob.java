package app.ui.actions;

import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import app.ads.HideLoadingDialogCoroutine;
import app.continuation.Continuation;
import app.coroutines.CoroutineSingletons;
import app.coroutines.core.CoroutineBuilders;
import app.coroutines.core.CoroutineScope;
import app.coroutines.core.Dispatchers;
import app.coroutines.internal.MainDispatcherLoader;
import app.coroutines.jvm.SuspendLambda;
import app.coroutines.scheduling.DefaultScheduler;
import app.locale.UiHelpers;
import app.ui2.MainFragmentInit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * refresh step: hides the loading dialog, then runs MainFragmentInit with selector 0 on the
 * fragment through UiHelpers.invokeSafely
 */
public final class SeeMoreRefreshJob extends SuspendLambda implements Function2 {
    public final SeeMoreFragment $this_internalRefresh;

    public SeeMoreRefreshJob(SeeMoreFragment $receiver, Continuation $completion) {
        this.$this_internalRefresh = $receiver;
        super(2, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (new SeeMoreRefreshJob(this.$this_internalRefresh, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SeeMoreRefreshJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        DefaultScheduler defaultScheduler = Dispatchers.defaultDispatcher;
        // the scope is built from the main dispatcher only; this coroutine's context is not passed
        // in
        CoroutineScope scope = CoroutineBuilders.createScope(MainDispatcherLoader.dispatcher);
        // the hide job is launched, not awaited, so the init below may run before the dialog is
        // gone
        CoroutineBuilders.launch$default(scope, null, null, (Function2)(new HideLoadingDialogCoroutine(2, (Continuation)null)), 3);
        UiHelpers.invokeSafely((Function0) (new MainFragmentInit(this.$this_internalRefresh, 0)));
        return Unit.INSTANCE;
    }
}
