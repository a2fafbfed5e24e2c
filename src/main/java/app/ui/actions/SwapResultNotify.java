package app.ui.actions;

import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment;

import Tb.d_2;
import Ub.a_2;
import Vb.i_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nc.C_2;

import app.locale.UiHelpers;

/**
 * Coroutine that runs SwapResultLambda2 mode 5 on its fragment. It matches SwapResultPostTask
 * apart from that mode, which is 4 there.
 */
public final class SwapResultNotify extends i_2 implements Function2 {
    public final SwapResultFragment fragment;

    public SwapResultNotify(SwapResultFragment swapResultFragment, d_2 continuation) {
        super(2, continuation);
        this.fragment = swapResultFragment;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        return new SwapResultNotify(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SwapResultNotify) create((C_2) obj, (d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown here, so the action never runs after a failure.
        ResultKt.throwOnFailure(result);
        UiHelpers.invokeSafely(new SwapResultLambda2(this.fragment, 5));
        return Unit.INSTANCE;
    }
}
