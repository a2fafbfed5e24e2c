/*
 * Coroutine body that applies a successful specific-templates response to the see-more screen. It
 * pins the page count to one and hands the response's templates to the adapter for the fragment's
 * current page.
 */
package app.ui.actions;

import com.gardevex.funswap.domain.models.SpecificTemplatesResponse;
import com.gardevex.funswap.domain.models.TemplateItems;
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import java.util.List;

import app.adapters2.TemplateAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeeMoreTemplatesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeeMoreFragment $this_handleSuccessResponse;
    public final SpecificTemplatesResponse $response;

    public SeeMoreTemplatesLoader(SeeMoreFragment $receiver, SpecificTemplatesResponse $response, Continuation $completion) {
        super(2, $completion);
        this.$this_handleSuccessResponse = $receiver;
        this.$response = $response;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Both the fragment and the captured response carry into the new instance.
        return (new SeeMoreTemplatesLoader(this.$this_handleSuccessResponse, this.$response, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SeeMoreTemplatesLoader) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown before the fragment is touched.
        ResultKt.throwOnFailure($result);
        // Set before the adapter update, so code reading totalPages afterwards sees a single page
        // whatever the response holds.
        this.$this_handleSuccessResponse.totalPages = 1;
        TemplateAdapter adapter = (TemplateAdapter)this.$this_handleSuccessResponse.adapter.getValue();
        // currentPage is passed as it stands; for example, with currentPage 3 the adapter receives
        // updateItems(3, templates).
        int updatePage = this.$this_handleSuccessResponse.currentPage;
        List<TemplateItems> updateMergedData = this.$response.getData().getTemplates();
        adapter.updateItems(updatePage, updateMergedData);
        return Unit.INSTANCE;
    }
}
