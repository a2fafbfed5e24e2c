/*
 * Merges a loaded SpecificTemplatesResponse into the see-more fragment. It appends the response's
 * templates to fragment.templates, sets totalPages to 1, hides the shimmer, and then runs
 * SeeMoreFragmentAction mode 2. It writes fragment fields directly, and SeeMoreLoadLauncher
 * launches it on Dispatchers.getMain(). The body never suspends and returns Unit.
 */
package app.ui.actions;

import com.gardevex.funswap.domain.models.SpecificTemplatesResponse;
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.locale.UiHelpers;

public final class SeeMoreTemplatesLoad extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeeMoreFragment fragment;
    public final SpecificTemplatesResponse response;

    public SeeMoreTemplatesLoad(SeeMoreFragment seeMoreFragment, SpecificTemplatesResponse specificTemplatesResponse, Continuation continuation) {
        super(2, continuation);
        this.fragment = seeMoreFragment;
        this.response = specificTemplatesResponse;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SeeMoreTemplatesLoad(this.fragment, this.response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SeeMoreTemplatesLoad) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SeeMoreFragment fragment = this.fragment;
        // addAll appends rather than replaces. For example, 10 existing templates plus a response
        // of 5 gives 15, and running twice with the same response adds those 5 again. A null
        // template list makes addAll throw NullPointerException.
        fragment.templates.addAll((Collection) this.response.getData().getTemplates());
        // The value is 1 whatever the number of templates in the response.
        fragment.totalPages = 1;
        fragment.hideShimmer();
        // The action runs after the list is filled and the shimmer hidden, so it sees the new
        // items.
        UiHelpers.invokeSafely(new SeeMoreFragmentAction(fragment, 2));
        return Unit.INSTANCE;
    }
}
