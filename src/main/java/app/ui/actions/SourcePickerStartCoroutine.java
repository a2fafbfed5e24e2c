package app.ui.actions;

import com.gardevex.funswap.presentation.ui.fragments.SourcePickerFragment;

import app.ads.HideLoadingDialogCoroutine;
import app.coroutines.Continuation;
import app.coroutines.CoroutineSingletons;
import app.coroutines.SuspendLambda;
import app.locale.UiHelpers;
import app.ui2.MainFragmentInit;
import app.net.tls.DefaultDispatchers;
import app.concurrent.CoroutineBuilders;
import app.concurrent.CoroutineScope;
import app.concurrent.Dispatchers;
import app.concurrent.scheduler.MainDispatcherHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body with no suspension points. It starts the loading-dialog coroutine and then
 * initializes the source picker fragment.
 */
public final class SourcePickerStartCoroutine extends SuspendLambda implements Function2 {
    public final SourcePickerFragment fragment;

    public SourcePickerStartCoroutine(SourcePickerFragment fragment, Continuation continuation) {
        this.fragment = fragment;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SourcePickerStartCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SourcePickerStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this coroutine was resumed with a failure result, and nothing below runs
        // then.
        ResultKt.throwOnFailure(obj);
        MainDispatcherHolder mainDispatcher = Dispatchers.instance;
        CoroutineScope scope = CoroutineBuilders.createScope(DefaultDispatchers.instance);
        // Started on a fresh scope and never awaited, so it may finish before or after the
        // fragment init below.
        CoroutineBuilders.launch(scope, null, null, new HideLoadingDialogCoroutine(2, null), 3);
        SourcePickerFragment sourcePickerFragment = this.fragment;
        UiHelpers.invokeSafely(new MainFragmentInit(sourcePickerFragment, 0));
        return Unit.INSTANCE;
    }
}
