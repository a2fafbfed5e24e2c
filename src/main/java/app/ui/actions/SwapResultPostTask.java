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
 * Coroutine body that runs SwapResultLambda2 mode 4 on its fragment. Every instance made by create
 * shares that same fragment.
 */
public final class SwapResultPostTask extends i_2 implements Function2 {
    public final SwapResultFragment fragment;

    public SwapResultPostTask(SwapResultFragment swapResultFragment, d_2 continuation) {
        super(2, continuation);
        this.fragment = swapResultFragment;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        return new SwapResultPostTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SwapResultPostTask) create((C_2) obj, (d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        UiHelpers.invokeSafely(new SwapResultLambda2(this.fragment, 4));
        return Unit.INSTANCE;
    }
}
