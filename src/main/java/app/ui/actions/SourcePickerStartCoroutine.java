/*
 * Coroutine body bound to a SourcePickerFragment that runs without suspending. It launches a
 * HideLoadingDialogCoroutine on a new scope backed by Dispatchers.Main, then passes a
 * MainFragmentInit for the fragment to UiHelpers.invokeSafely, and completes with Unit. The launch
 * is neither joined nor awaited, so the init step can run before the launched coroutine has
 * started.
 */
package app.ui.actions;

import com.gardevex.funswap.presentation.ui.fragments.SourcePickerFragment;

import app.ads.HideLoadingDialogCoroutine;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.locale.UiHelpers;
import app.ui2.MainFragmentInit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class SourcePickerStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SourcePickerFragment fragment;

    public SourcePickerStartCoroutine(SourcePickerFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every new instance carries the same fragment and ignores the scope value.
        return new SourcePickerStartCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SourcePickerStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resumption is rethrown here, before anything is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineDispatcher mainDispatcher = Dispatchers.getDefault();
        // A new scope is made on every run, so the launched job has its own parent rather than
        // this coroutine and is not cancelled along with it.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideLoadingDialogCoroutine(2, null));
        SourcePickerFragment sourcePickerFragment = this.fragment;
        // This step runs on whatever thread is executing this coroutine; only the launched job is
        // pinned to the main dispatcher.
        UiHelpers.invokeSafely(new MainFragmentInit(sourcePickerFragment, 0));
        return Unit.INSTANCE;
    }
}
