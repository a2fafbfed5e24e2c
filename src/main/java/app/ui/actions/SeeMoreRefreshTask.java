/*
 * Coroutine body that hides the see-more fragment's shimmer and then passes NoNetworkStateUpdater
 * variant 1, built from the captured fragment and activity, to UiHelpers.invokeSafely. create
 * builds a new instance holding the same fragment and activity for each start, and invoke runs it
 * with Unit. A failed resume value is rethrown before any UI work.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import app.locale.UiHelpers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SeeMoreRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeeMoreFragment fragment;
    public final FragmentActivity activity;

    public SeeMoreRefreshTask(SeeMoreFragment seeMoreFragment, FragmentActivity fragmentActivity, Continuation continuation) {
        super(2, continuation);
        this.fragment = seeMoreFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SeeMoreRefreshTask(this.fragment, this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SeeMoreRefreshTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SeeMoreFragment seeMoreFragment = this.fragment;
        // Unlike SeeMoreLoadTask, this leaves the template list and totalPages untouched; only the
        // loading placeholder is hidden before the updater runs.
        seeMoreFragment.hideShimmer();
        UiHelpers.invokeSafely(new NoNetworkStateUpdater(seeMoreFragment, this.activity, 1));
        return Unit.INSTANCE;
    }
}
