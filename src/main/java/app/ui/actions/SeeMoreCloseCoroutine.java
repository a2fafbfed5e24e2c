/*
 * Closes out the see-more screen's loading state. It hides the fragment's shimmer and then runs
 * NoNetworkStateUpdater mode 0 with the fragment and activity through UiHelpers.invokeSafely. The
 * order matters: the shimmer is gone before the updater runs. Both references are captured at
 * construction and copied by create into the fresh instance that invoke runs, which returns Unit
 * without suspending.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.locale.UiHelpers;

public final class SeeMoreCloseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final SeeMoreFragment fragment;

    /**
     * Parameter order here is fragment, activity, continuation, unlike the AI enhancer classes
     * where the continuation comes first.
     */
    public SeeMoreCloseCoroutine(SeeMoreFragment seeMoreFragment, FragmentActivity fragmentActivity, Continuation continuation) {
        super(2, continuation);
        this.fragment = seeMoreFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SeeMoreCloseCoroutine(this.fragment, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SeeMoreCloseCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the shimmer is touched.
        ResultKt.throwOnFailure(result);
        SeeMoreFragment fragment = this.fragment;
        // hideShimmer is called directly on the fragment, so this body needs the main thread.
        fragment.hideShimmer();
        UiHelpers.invokeSafely(new NoNetworkStateUpdater(fragment, this.activity, 0));
        return Unit.INSTANCE;
    }
}
