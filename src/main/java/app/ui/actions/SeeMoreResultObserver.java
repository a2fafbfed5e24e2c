/*
 * Coroutine body that, when the fragment has a host lifecycle owner, observes the templates view
 * model's loading LiveData. Values go to a SpecificTemplateStateHandler in mode 1, wrapped in
 * TrackerConfig kind 12.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.generation.FaceSwapViewModel2;
import androidx.lifecycle.LifecycleOwner;
import app.locale.UiHelpers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeeMoreResultObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeeMoreFragment $this_observeViewModelEvents;
    public final FragmentActivity $activity;

    public SeeMoreResultObserver(SeeMoreFragment $receiver, FragmentActivity $activity, Continuation $completion) {
        super(2, $completion);
        this.$this_observeViewModelEvents = $receiver;
        this.$activity = $activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The fragment and activity pass unchanged into each new instance.
        return (new SeeMoreResultObserver(this.$this_observeViewModelEvents, this.$activity, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance and runs it at once with Unit.
        return ((SeeMoreResultObserver) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        SeeMoreFragment fragment = this.$this_observeViewModelEvents;
        // With a null owner nothing is observed, and the body just returns Unit.
        LifecycleOwner it = UiHelpers.getFragmentHostOrNull(fragment);
        if (it != null) {
            LiveData liveData = ((FaceSwapViewModel2) fragment.templatesViewModel.getValue()).getLoadingLiveData();
            SpecificTemplateStateHandler handler = new SpecificTemplateStateHandler(fragment, this.$activity, 1);
            // Observation ends when the owner reaches DESTROYED. Running this body twice with the
            // same owner adds a second observer, because each run builds new wrapper objects.
            liveData.observe(it, new TrackerConfig(12, handler));
        }

        return Unit.INSTANCE;
    }
}
