package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.domain.models.SpecificTemplatesResponse;
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;
import com.gardevex.funswap.presentation.uistates.SpecificTemplateUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles specific template states for SeeMoreFragment. Type 0 and every other type differ in
 * dispatcher, scope and error action.
 */
public final class SpecificTemplateStateHandler implements Function1 {

    public final int type;
    public final FragmentActivity activity;
    public final SeeMoreFragment fragment;

    public SpecificTemplateStateHandler(SeeMoreFragment seeMoreFragment, FragmentActivity fragmentActivity, int i) {
        this.type = i;
        this.fragment = seeMoreFragment;
        this.activity = fragmentActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FragmentActivity fragmentActivity = activity;
        SeeMoreFragment seeMoreFragment = fragment;
        SpecificTemplateUiState specificTemplateUiState = (SpecificTemplateUiState) obj;
        switch (type) {
            case 0:
                if (specificTemplateUiState instanceof SpecificTemplateUiState.Success) {
                    SpecificTemplatesResponse result = ((SpecificTemplateUiState.Success) specificTemplateUiState).getResult();
                    uc.f_2 defaultDispatcher = nc.Q.a;
                    // Type 0 loads on uc.e_2.b without the fragment's scopeContext.
                    nc.G_2.w(nc.G_2.b(uc.e_2.b), null, null, new SeeMoreLoadLauncher(seeMoreFragment, result, null), 3);
                } else {
                    // Only Success and Error are accepted. Any other state throws, and so does
                    // null, which is an instance of neither.
                    if (!(specificTemplateUiState instanceof SpecificTemplateUiState.Error)) {
                        throw new Qb.m_2(0);
                    }
                    uc.f_2 defaultDispatcher = nc.Q.a;
                    // The error path for type 0 runs SeeMoreCloseCoroutine, also without
                    // scopeContext.
                    nc.G_2.w(nc.G_2.b(sc.p_2.a), null, null, new SeeMoreCloseCoroutine(seeMoreFragment, fragmentActivity, null), 3);
                }
                break;
            default:
                if (specificTemplateUiState instanceof SpecificTemplateUiState.Success) {
                    SpecificTemplatesResponse result2 = ((SpecificTemplateUiState.Success) specificTemplateUiState).getResult();
                    uc.f_2 defaultDispatcher = nc.Q.a;
                    // Every type other than 0 launches both outcomes on sc.p_2.a with the
                    // fragment's scopeContext.
                    nc.G_2.w(nc.G_2.b(sc.p_2.a.plus(seeMoreFragment.scopeContext)), null, null, new SeeMoreLoadTask(seeMoreFragment, result2, null), 3);
                } else {
                    // Only Success and Error are accepted. Any other state, including null,
                    // throws.
                    if (!(specificTemplateUiState instanceof SpecificTemplateUiState.Error)) {
                        throw new Qb.m_2(0);
                    }
                    uc.f_2 defaultDispatcher = nc.Q.a;
                    // On error, these types run SeeMoreRefreshTask rather than
                    // SeeMoreCloseCoroutine.
                    nc.G_2.w(nc.G_2.b(sc.p_2.a.plus(seeMoreFragment.scopeContext)), null, null, new SeeMoreRefreshTask(seeMoreFragment, fragmentActivity, null), 3);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
