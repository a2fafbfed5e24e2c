package app.ui.actions;

import com.gardevex.funswap.domain.models.TemplateItems;
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import app.ads.HideLoadingDialogCoroutine;
import app.continuation.Continuation;
import app.coroutines.CoroutineSingletons;
import app.coroutines.core.CoroutineBuilders;
import app.coroutines.core.CoroutineScope;
import app.coroutines.core.Dispatchers;
import app.coroutines.internal.MainDispatcherLoader;
import app.coroutines.jvm.SuspendLambda;
import app.coroutines.scheduling.DefaultScheduler;
import app.locale.AppState;
import app.ui2.DialogHostFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * runs when a template file is chosen: hides the loading dialog, stores the choice in AppState,
 * then navigates
 */
public final class TemplateFileSelectJob extends SuspendLambda implements Function2 {

    public final TemplateItems $item;
    public final SeeMoreFragment $this_handleTemplateFileSelect;

    public TemplateFileSelectJob(TemplateItems $item, SeeMoreFragment $receiver, Continuation $completion) {
        this.$item = $item;
        this.$this_handleTemplateFileSelect = $receiver;
        super(2, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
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
        DefaultScheduler defaultScheduler = Dispatchers.defaultDispatcher;
        CoroutineScope scope = CoroutineBuilders.createScope(MainDispatcherLoader.dispatcher);
        // the hide job is launched, not awaited, so the AppState writes and navigation may run
        // before the dialog is gone
        CoroutineBuilders.launch$default(scope, null, null, (Function2)(new HideLoadingDialogCoroutine(2, (Continuation)null)), 3);
        // deviceId is cleared and outputFormat set from the item before navigateTo, so both are
        // already in place when navigation starts
        AppState.deviceId = null;
        AppState.outputFormat = this.$item.getFile();
        Integer sourceId = 2131361913;
        DialogHostFragment.navigateTo(this.$this_handleTemplateFileSelect, sourceId, 2131362983, 4);
        return Unit.INSTANCE;
    }
}
