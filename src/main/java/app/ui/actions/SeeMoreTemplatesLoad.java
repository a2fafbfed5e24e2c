package app.ui.actions;

import com.gardevex.funswap.domain.models.SpecificTemplatesResponse;
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import java.util.Collection;

import Tb.d_2;
import Ub.a_2;
import Vb.i_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nc.C_2;

import app.locale.UiHelpers;

/**
 * Merges a loaded template response into the fragment. SeeMoreLoadLauncher launches it.
 */
public final class SeeMoreTemplatesLoad extends i_2 implements Function2 {
    public final SeeMoreFragment fragment;
    public final SpecificTemplatesResponse response;

    public SeeMoreTemplatesLoad(SeeMoreFragment seeMoreFragment, SpecificTemplatesResponse specificTemplatesResponse, d_2 continuation) {
        super(2, continuation);
        this.fragment = seeMoreFragment;
        this.response = specificTemplatesResponse;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        return new SeeMoreTemplatesLoad(this.fragment, this.response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SeeMoreTemplatesLoad) create((C_2) obj, (d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SeeMoreFragment fragment = this.fragment;
        // The templates are appended, not replaced, so running this twice with one response adds
        // them twice. Null data throws here, before the shimmer is hidden.
        fragment.templates.addAll((Collection) this.response.getData().getTemplates());
        // totalPages is set to 1 whatever the response holds. The shimmer is hidden before
        // SeeMoreFragmentAction mode 2 runs.
        fragment.totalPages = 1;
        fragment.hideShimmer();
        UiHelpers.invokeSafely(new SeeMoreFragmentAction(fragment, 2));
        return Unit.INSTANCE;
    }
}
