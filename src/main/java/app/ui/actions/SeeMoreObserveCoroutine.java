/*
 * Subscribes the see-more screen to its view model's specific-templates state. It takes the
 * LiveData from SeeMoreFragment.viewModelOf and observes it with the fragment's view lifecycle
 * owner. A SpecificTemplateStateHandler, mode 0, is wrapped in TrackerConfig mode 12. Each run
 * registers another observer object, so running it twice hands every state change to two handlers.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.LifecycleOwner;

public final class SeeMoreObserveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final SeeMoreFragment fragment;

    public SeeMoreObserveCoroutine(SeeMoreFragment seeMoreFragment, FragmentActivity fragmentActivity, Continuation continuation) {
        super(2, continuation);
        this.fragment = seeMoreFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Fragment and activity are reused by reference in the new instance.
        return new SeeMoreObserveCoroutine(this.fragment, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SeeMoreObserveCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the view model is touched.
        ResultKt.throwOnFailure(result);
        SeeMoreFragment fragment = this.fragment;
        LiveData liveData = SeeMoreFragment.viewModelOf(fragment).getSpecificTemplatesState();
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view. This
        // must run between view creation and view destruction, and observation ends by itself when
        // that view lifecycle is destroyed.
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        SpecificTemplateStateHandler specificTemplateStateHandler = new SpecificTemplateStateHandler(fragment, this.activity, 0);
        // LiveData also hands its current value, if one is set, to the new observer once the owner
        // is at least started.
        liveData.observe(owner, new TrackerConfig(12, specificTemplateStateHandler));
        return Unit.INSTANCE;
    }
}
