package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import Tb.d_2;
import Ub.a_2;
import Vb.i_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nc.C_2;

import app.locale.UiHelpers;

/**
 * Coroutine that hides the see-more shimmer and then hands the fragment and activity to
 * NoNetworkStateUpdater mode 0.
 */
public final class SeeMoreCloseCoroutine extends i_2 implements Function2 {
    public final FragmentActivity activity;
    public final SeeMoreFragment fragment;

    public SeeMoreCloseCoroutine(SeeMoreFragment seeMoreFragment, FragmentActivity fragmentActivity, d_2 continuation) {
        super(2, continuation);
        this.fragment = seeMoreFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        return new SeeMoreCloseCoroutine(this.fragment, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SeeMoreCloseCoroutine) create((C_2) obj, (d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SeeMoreFragment fragment = this.fragment;
        // The shimmer is hidden first, so it is already gone when the updater runs. The fragment
        // and activity are passed on as held, with no attach check.
        fragment.hideShimmer();
        UiHelpers.invokeSafely(new NoNetworkStateUpdater(fragment, this.activity, 0));
        return Unit.INSTANCE;
    }
}
