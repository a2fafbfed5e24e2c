/*
 * Callback that reacts to a SpecificTemplateUiState for the see-more screen by launching one of
 * four coroutines. The choice depends on the type set at construction and on whether the state is
 * Success or Error. Success hands the response's result to a load lambda, and Error hands the
 * activity to a close or refresh lambda. Type 0 and every other type differ in dispatcher and in
 * whether the fragment's scopeContext joins the coroutine context. Any other state throws
 * NoWhenBranchMatchedException; otherwise the call returns Unit.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.domain.models.SpecificTemplatesResponse;
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;
import com.gardevex.funswap.presentation.uistates.SpecificTemplateUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.NoWhenBranchMatchedException;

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
        // The argument is cast without a check, so a value of another class throws
        // ClassCastException; null passes the cast, fails both instanceof tests and reaches
        // NoWhenBranchMatchedException.
        SpecificTemplateUiState specificTemplateUiState = (SpecificTemplateUiState) obj;
        switch (type) {
            case 0:
                if (specificTemplateUiState instanceof SpecificTemplateUiState.Success) {
                    // The result goes to SeeMoreLoadLauncher; the scope built here has its own new
                    // Job, so cancelling the fragment's scopeContext does not cancel this
                    // coroutine.
                    SpecificTemplatesResponse result = ((SpecificTemplateUiState.Success) specificTemplateUiState).getResult();
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // Type 0 loads on Dispatchers.getIO() without the fragment's scopeContext.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeeMoreLoadLauncher(seeMoreFragment, result, null));
                } else {
                    if (!(specificTemplateUiState instanceof SpecificTemplateUiState.Error)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // Error on type 0 switches to the main dispatcher, still in a fresh scope of
                    // its own, and runs SeeMoreCloseCoroutine with the fragment and the activity.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeeMoreCloseCoroutine(seeMoreFragment, fragmentActivity, null));
                }
                break;
            default:
                if (specificTemplateUiState instanceof SpecificTemplateUiState.Success) {
                    // Success here runs SeeMoreLoadTask, a different lambda from the type 0
                    // SeeMoreLoadLauncher, with the same fragment and result.
                    SpecificTemplatesResponse result2 = ((SpecificTemplateUiState.Success) specificTemplateUiState).getResult();
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // Every type other than 0 launches both outcomes on Dispatchers.getMain() with the
                    // fragment's scopeContext.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(seeMoreFragment.getScopeContext())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeeMoreLoadTask(seeMoreFragment, result2, null));
                } else {
                    if (!(specificTemplateUiState instanceof SpecificTemplateUiState.Error)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // Error runs SeeMoreRefreshTask with the fragment and activity; if
                    // scopeContext carries a Job, cancelling that Job also cancels this coroutine.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(seeMoreFragment.getScopeContext())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeeMoreRefreshTask(seeMoreFragment, fragmentActivity, null));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
