package app.ui.actions;

import com.gardevex.funswap.R;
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
import app.ui2.DialogHostFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * handles the no-internet case: hides the loading dialog, then leaves for the category screen
 */
public final class SeeMoreAdsJob extends SuspendLambda implements Function2 {
    public final SeeMoreFragment $this_handleNoInternet;

    public SeeMoreAdsJob(SeeMoreFragment $receiver, Continuation $completion) {
        this.$this_handleNoInternet = $receiver;
        super(2, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (new SeeMoreAdsJob(this.$this_handleNoInternet, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SeeMoreAdsJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        DefaultScheduler defaultScheduler = Dispatchers.defaultDispatcher;
        // the scope is built from the main dispatcher only; this coroutine's context is not passed
        // in
        CoroutineScope scope = CoroutineBuilders.createScope(MainDispatcherLoader.dispatcher);
        // the hide job is launched, not awaited, so navigation below may run before the dialog is
        // gone
        CoroutineBuilders.launch$default(scope, null, null, (Function2)(new HideLoadingDialogCoroutine(2, (Continuation)null)), 3);
        // null source id; only the destination id is given
        DialogHostFragment.navigateTo(this.$this_handleNoInternet, (Integer)null, R.id.actionSeemoretoCategory, 4);
        return Unit.INSTANCE;
    }
}
