package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment;

import Tb.d_2;
import Ub.a_2;
import Vb.i_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nc.C_2;

import app.locale.UiHelpers;

/**
 * Coroutine that runs AiEnhancerAction2 mode 5 once. It passes the activity first and the fragment
 * second, the reverse of the permission checks. Keep that order matched to the constructor it
 * selects.
 */
public final class AiEnhancerPostTask extends i_2 implements Function2 {
    public final FragmentActivity activity;
    public final AiEnhancerFragment fragment;

    public AiEnhancerPostTask(d_2 continuation, FragmentActivity fragmentActivity, AiEnhancerFragment aiEnhancerFragment) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.fragment = aiEnhancerFragment;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        return new AiEnhancerPostTask(continuation, this.activity, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AiEnhancerPostTask) create((C_2) obj, (d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        // Nothing runs after a failed resumption, because it is rethrown first.
        ResultKt.throwOnFailure(result);
        UiHelpers.invokeSafely(new AiEnhancerAction2(this.activity, this.fragment, 5));
        return Unit.INSTANCE;
    }
}
