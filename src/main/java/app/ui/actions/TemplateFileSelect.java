/*
 * A coroutine block run when a template item is acted on. invoke copies the items and fragment
 * through create and runs invokeSuspend once. invokeSuspend schedules HideLoadingDialogCoroutine
 * on a new main-dispatcher scope, clears AppState.deviceId, and stores the item's file in
 * AppState.outputFormat. It then asks DialogHostFragment.navigateTo to move the held
 * ChooseTemplateFragment to the singleSwapFragment destination. Nothing suspends, so all of this
 * finishes in one call.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import com.gardevex.funswap.domain.models.TemplateItems;
import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment;

import app.ads.HideLoadingDialogCoroutine;
import app.ui2.DialogHostFragment;
import app.locale.AppState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TemplateFileSelect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The chosen template item; its getFile() result becomes AppState.outputFormat, so it must be
     * non-null when the block runs.
     */
    public final TemplateItems items;

    public TemplateFileSelect(TemplateItems templateItems, ChooseTemplateFragment chooseTemplateFragment, Continuation continuation) {
        super(2, continuation);
        this.items = templateItems;
        this.fragment = chooseTemplateFragment;
    }

    public final ChooseTemplateFragment fragment;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Both captured values go into the copy unchanged; the value argument is unused.
        return new TemplateFileSelect(this.items, this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((TemplateFileSelect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TemplateItems templateItems;
        ChooseTemplateFragment chooseTemplateFragment;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, leaving AppState untouched.
        ResultKt.throwOnFailure(result);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // A job on its own new scope, dispatched to the main thread instead of run in place, so
        // hiding may happen after the navigation call below.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideLoadingDialogCoroutine(2, null));
        // Both static fields are written before navigateTo is called, so code reached through that
        // call sees the cleared id and the new format.
        AppState.deviceId = null;
        templateItems = this.items;
        AppState.outputFormat = templateItems.getFile();
        chooseTemplateFragment = this.fragment;
        // navigateTo is static and takes the fragment as its first argument, with null and 5
        // passed as given.
        DialogHostFragment.navigateTo(chooseTemplateFragment, null, R.id.singleSwapFragment, 5);
        return Unit.INSTANCE;
    }
}
