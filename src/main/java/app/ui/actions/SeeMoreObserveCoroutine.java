package app.ui.actions;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.H_2;

import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import Tb.d_2;
import Ub.a_2;
import Vb.i_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nc.C_2;

import o0.K_2;

/**
 * Coroutine that subscribes the fragment to its view model's specificTemplatesState. Each value is
 * routed to SpecificTemplateStateHandler mode 0.
 */
public final class SeeMoreObserveCoroutine extends i_2 implements Function2 {
    public final FragmentActivity activity;
    public final SeeMoreFragment fragment;

    public SeeMoreObserveCoroutine(SeeMoreFragment seeMoreFragment, FragmentActivity fragmentActivity, d_2 continuation) {
        super(2, continuation);
        this.fragment = seeMoreFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        return new SeeMoreObserveCoroutine(this.fragment, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SeeMoreObserveCoroutine) create((C_2) obj, (d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SeeMoreFragment fragment = this.fragment;
        H_2 liveData = SeeMoreFragment.viewModelOf(fragment).specificTemplatesState;
        K_2 owner = fragment.s();
        // The handler gets the activity captured when this task was built, not one looked up when
        // a state arrives. Each run builds and registers a new observer object.
        SpecificTemplateStateHandler specificTemplateStateHandler = new SpecificTemplateStateHandler(fragment, this.activity, 0);
        liveData.d(owner, new FunctionObserver(12, specificTemplateStateHandler));
        return Unit.INSTANCE;
    }
}
