package app.ui.actions;

import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment;

import Tb.d_2;
import Ub.a_2;
import Vb.i_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nc.C_2;

import app.locale.UiHelpers;

/**
 * Coroutine that runs SingleSwapClickHandler mode 12 on its fragment. SingleSwapRefresh is the
 * same except for mode 13.
 */
public final class SingleSwapPostTask extends i_2 implements Function2 {
    public final SingleSwapFragment fragment;

    public SingleSwapPostTask(SingleSwapFragment singleSwapFragment, d_2 continuation) {
        super(2, continuation);
        this.fragment = singleSwapFragment;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        return new SingleSwapPostTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SingleSwapPostTask) create((C_2) obj, (d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown here, so the handler never runs after a failure.
        ResultKt.throwOnFailure(result);
        UiHelpers.invokeSafely(new SingleSwapClickHandler(this.fragment, 12));
        return Unit.INSTANCE;
    }
}
