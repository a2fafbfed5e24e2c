package app.ui.actions;

import com.gardevex.funswap.domain.models.SpecificTemplatesResponse;
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import Tb.d_2;
import Ub.a_2;
import Vb.i_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nc.C_2;
import nc.G_2;
import nc.Q;

import sc.c_2;
import sc.p_2;

import uc.f_2;

/**
 * Coroutine whose only job is to start SeeMoreTemplatesLoad in a new scope built from p_2.a. It
 * passes on the same fragment and response.
 */
public final class SeeMoreLoadLauncher extends i_2 implements Function2 {
    public final SeeMoreFragment fragment;
    public final SpecificTemplatesResponse response;

    public SeeMoreLoadLauncher(SeeMoreFragment seeMoreFragment, SpecificTemplatesResponse specificTemplatesResponse, d_2 continuation) {
        super(2, continuation);
        this.fragment = seeMoreFragment;
        this.response = specificTemplatesResponse;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        return new SeeMoreLoadLauncher(this.fragment, this.response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SeeMoreLoadLauncher) create((C_2) obj, (d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        f_2 defaultDispatcher = Q.a;
        c_2 scope = G_2.b(p_2.a);
        // The inner task is launched and not awaited, so this body returns before the templates
        // are merged. This class neither keeps nor cancels the scope.
        G_2.w(scope, null, null, new SeeMoreTemplatesLoad(this.fragment, this.response, null), 3);
        return Unit.INSTANCE;
    }
}
