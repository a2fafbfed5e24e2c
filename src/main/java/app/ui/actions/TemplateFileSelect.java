package app.ui.actions;

import com.gardevex.funswap.domain.models.TemplateItems;
import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment;

import app.ads.HideLoadingDialogCoroutine;
import app.ui2.DialogHostFragment;
import app.locale.AppState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body for picking a template. It hides the loading dialog, stores the template's file
 * in AppState, then navigates.
 */
public final class TemplateFileSelect extends Vb.i_2 implements Function2 {
    public final TemplateItems items;

    public TemplateFileSelect(TemplateItems templateItems, ChooseTemplateFragment chooseTemplateFragment, Tb.d_2 continuation) {
        this.items = templateItems;
        this.fragment = chooseTemplateFragment;
        super(2, continuation);
    }

    public final ChooseTemplateFragment fragment;

    @Override
    public final Tb.d_2 create(Object value, Tb.d_2 continuation) {
        return new TemplateFileSelect(this.items, this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((TemplateFileSelect) create((nc.C_2) scope, (Tb.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TemplateItems templateItems;
        ChooseTemplateFragment chooseTemplateFragment;
        Ub.a_2 coroutineSingletons = Ub.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        uc.f_2 dispatcher = nc.Q.a;
        // The hide is launched as its own coroutine and not awaited, so the navigation below does
        // not wait for it.
        nc.G_2.w(nc.G_2.b(sc.p_2.a), null, null, new HideLoadingDialogCoroutine(2, null), 3);
        // deviceId is cleared before outputFormat is set, so no earlier value carries over into
        // this template's flow.
        AppState.deviceId = null;
        templateItems = this.items;
        AppState.outputFormat = templateItems.getFile();
        chooseTemplateFragment = this.fragment;
        // Navigation runs last, once AppState already holds the new file.
        DialogHostFragment.navigateTo(chooseTemplateFragment, null, 2131362983, 5);
        return Unit.INSTANCE;
    }
}
