/*
 * Coroutine body that observes the see-more view model's loading LiveData for the fragment's view
 * lifetime, passing values to DispatchLambda kind 19 through a TrackerConfig kind 12 wrapper.
 */
package app.ui.actions;

import androidx.lifecycle.LiveData;

import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dispatch2.DispatchLambda;
import androidx.lifecycle.LifecycleOwner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeeMoreStateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeeMoreFragment $this_initializeState;

    public SeeMoreStateObserver(SeeMoreFragment $receiver, Continuation $completion) {
        super(2, $completion);
        this.$this_initializeState = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is unused, so only the fragment is carried into the new instance.
        return (new SeeMoreStateObserver(this.$this_initializeState, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SeeMoreStateObserver) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        LiveData liveData = SeeMoreFragment.viewModelOf(this.$this_initializeState).getLoadingLiveData();
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // this must run between view creation and destruction.
        LifecycleOwner owner = this.$this_initializeState.getViewLifecycleOwner();
        DispatchLambda handler = new DispatchLambda(this.$this_initializeState, 19);
        // Each run registers a new wrapper, so running it twice for one view delivers each value
        // to two handlers.
        liveData.observe(owner, new TrackerConfig(12, handler));
        return Unit.INSTANCE;
    }
}
