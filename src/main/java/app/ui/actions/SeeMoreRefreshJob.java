/*
 * Coroutine body that refreshes the see-more screen. It launches the loading-dialog hide job on a
 * fresh main-dispatcher scope, then runs MainFragmentInit kind 0 through invokeSafely.
 */
package app.ui.actions;

import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import app.ads.HideLoadingDialogCoroutine;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.locale.UiHelpers;
import app.ui2.MainFragmentInit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class SeeMoreRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeeMoreFragment $this_internalRefresh;

    public SeeMoreRefreshJob(SeeMoreFragment $receiver, Continuation $completion) {
        super(2, $completion);
        this.$this_internalRefresh = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Carries the fragment over to the fresh instance; the value argument is unused.
        return (new SeeMoreRefreshJob(this.$this_internalRefresh, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SeeMoreRefreshJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption before any work starts.
        ResultKt.throwOnFailure($result);
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // The scope is created per run and is not bound to this coroutine, so cancelling this
        // coroutine does not cancel the hide job.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // Launched without waiting, so the init step below may run before the dialog is hidden.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)(new HideLoadingDialogCoroutine(2, (Continuation)null)));
        // MainFragmentInit kind 0 captures the fragment and runs inside invokeSafely.
        UiHelpers.invokeSafely((Function0) (new MainFragmentInit(this.$this_internalRefresh, 0)));
        return Unit.INSTANCE;
    }
}
