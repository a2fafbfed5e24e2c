package app.ui.actions;

import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment;

import app.ads.HideLoadingDialogCoroutine;
import app.locale.UiHelpers;
import app.ui2.FragmentAction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body. It launches the loading-dialog hide, then runs a FragmentAction for the fragment
 * through UiHelpers.invokeSafely.
 */
public final class TemplateChooseTask extends Vb.i_2 implements Function2 {
    public TemplateChooseTask(ChooseTemplateFragment chooseTemplateFragment, Tb.d_2 continuation) {
        this.fragment = chooseTemplateFragment;
        super(2, continuation);
    }

    public final ChooseTemplateFragment fragment;

    @Override
    public final Tb.d_2 create(Object value, Tb.d_2 continuation) {
        return new TemplateChooseTask(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((TemplateChooseTask) create((nc.C_2) scope, (Tb.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ub.a_2 coroutineSingletons = Ub.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        uc.f_2 dispatcher = nc.Q.a;
        // Launched and not awaited, so the action below can start before the dialog is hidden.
        nc.G_2.w(nc.G_2.b(sc.p_2.a), null, null, new HideLoadingDialogCoroutine(2, null), 3);
        ChooseTemplateFragment chooseTemplateFragment = this.fragment;
        // Throws NullPointerException here if fragment is null, before the action is built.
        chooseTemplateFragment.getClass();
        UiHelpers.invokeSafely(new FragmentAction(chooseTemplateFragment, 0));
        return Unit.INSTANCE;
    }
}
