/*
 * Coroutine body that applies a loaded SpecificTemplatesResponse to the see-more screen. It
 * appends the response's templates to the fragment's list, fixes totalPages at 1, hides the
 * shimmer, then runs SeeMoreFragmentAction variant 2. create copies the captured fragment and
 * response into a fresh instance, and invoke runs it with Unit.
 */
package app.ui.actions;

import com.gardevex.funswap.domain.models.SpecificTemplatesResponse;
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import app.locale.UiHelpers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SeeMoreLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeeMoreFragment fragment;
    public final SpecificTemplatesResponse response;

    public SeeMoreLoadTask(SeeMoreFragment seeMoreFragment, SpecificTemplatesResponse specificTemplatesResponse, Continuation continuation) {
        super(2, continuation);
        this.fragment = seeMoreFragment;
        this.response = specificTemplatesResponse;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SeeMoreLoadTask(this.fragment, this.response, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SeeMoreLoadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SeeMoreFragment seeMoreFragment = this.fragment;
        // addAll appends rather than replaces, so running the task twice with the same response
        // leaves each template in the list twice.
        seeMoreFragment.templates.addAll(this.response.getData().getTemplates());
        // Set to 1 regardless of how many templates arrived.
        seeMoreFragment.totalPages = 1;
        seeMoreFragment.hideShimmer();
        // Runs last, after the list, page count and shimmer are updated, so the action starts from
        // the new state.
        UiHelpers.invokeSafely(new SeeMoreFragmentAction(seeMoreFragment, 2));
        return Unit.INSTANCE;
    }
}
