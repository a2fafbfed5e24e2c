/*
 * Coroutine body for the see-more screen's no-internet case. It starts a job that hides the
 * loading dialog, then navigates to the category screen without waiting for that job.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import app.ads.HideLoadingDialogCoroutine;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui2.DialogHostFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class SeeMoreAdsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeeMoreFragment $this_handleNoInternet;

    public SeeMoreAdsJob(SeeMoreFragment $receiver, Continuation $completion) {
        super(2, $completion);
        this.$this_handleNoInternet = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (new SeeMoreAdsJob(this.$this_handleNoInternet, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance and runs it straight away.
        return ((SeeMoreAdsJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // A new scope on the main dispatcher is created on each run and is not tied to the
        // fragment, so the hide job is not cancelled along with it.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // With DEFAULT start, launch returns at once, so the navigation below is not ordered after
        // the dialog is hidden.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)(new HideLoadingDialogCoroutine(2, (Continuation)null)));
        // Navigation passes no source action id, only the destination and flag 4.
        DialogHostFragment.navigateTo(this.$this_handleNoInternet, (Integer)null, R.id.actionSeemoretoCategory, 4);
        return Unit.INSTANCE;
    }
}
