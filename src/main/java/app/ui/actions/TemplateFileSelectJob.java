/*
 * Coroutine body run when a template file is picked on the see-more screen. It starts hiding the
 * loading dialog, clears the stored device id and stores the item's file as the output format. It
 * then navigates to the single-swap screen.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import com.gardevex.funswap.domain.models.TemplateItems;
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import app.ads.HideLoadingDialogCoroutine;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.locale.AppState;
import app.ui2.DialogHostFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class TemplateFileSelectJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TemplateItems $item;
    public final SeeMoreFragment $this_handleTemplateFileSelect;

    public TemplateFileSelectJob(TemplateItems $item, SeeMoreFragment $receiver, Continuation $completion) {
        super(2, $completion);
        this.$item = $item;
        this.$this_handleTemplateFileSelect = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The selected item and the fragment are carried into each new instance.
        return (new TemplateFileSelectJob(this.$item, this.$this_handleTemplateFileSelect, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TemplateFileSelectJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // A fresh main-dispatcher scope is created on each run, so the hide job is not cancelled
        // if this coroutine is.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // Launched without waiting, so the state changes and navigation below go ahead whether or
        // not the dialog is hidden yet.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)(new HideLoadingDialogCoroutine(2, (Continuation)null)));
        // Both AppState writes happen before navigation, so they are already in place when the
        // single-swap screen opens.
        AppState.deviceId = null;
        AppState.outputFormat = this.$item.getFile();
        // The chooseTemplate-to-singleSwap action id is passed along with the destination and flag
        // 4.
        Integer sourceId = R.id.action_chooseTemplateFragment_to_singleSwapFragment;
        DialogHostFragment.navigateTo(this.$this_handleTemplateFileSelect, sourceId, R.id.singleSwapFragment, 4);
        return Unit.INSTANCE;
    }
}
