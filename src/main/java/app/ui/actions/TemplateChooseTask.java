/*
 * A coroutine block run once through invoke, which copies it via create. invokeSuspend first
 * schedules HideLoadingDialogCoroutine on a new main-dispatcher scope. It then passes a
 * FragmentAction for the held ChooseTemplateFragment to UiHelpers.invokeSafely. The launch only
 * schedules its job, so the action is started without waiting for the dialog coroutine.
 */
package app.ui.actions;

import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment;

import app.ads.HideLoadingDialogCoroutine;
import app.locale.UiHelpers;
import app.ui2.FragmentAction;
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

public final class TemplateChooseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public TemplateChooseTask(ChooseTemplateFragment chooseTemplateFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = chooseTemplateFragment;
    }

    /**
     * The only captured value; create carries it into every copy.
     */
    public final ChooseTemplateFragment fragment;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is ignored; only the fragment is carried over.
        return new TemplateChooseTask(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((TemplateChooseTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so neither the launch nor the action happens.
        ResultKt.throwOnFailure(result);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The scope is created here rather than taken from this coroutine, so the job is not its
        // child and is not cancelled with it. With the default start, the job is dispatched to the
        // main thread instead of running in place, so its body may run after the lines below.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideLoadingDialogCoroutine(2, null));
        ChooseTemplateFragment chooseTemplateFragment = this.fragment;
        // Throws NullPointerException here if the fragment is null, before FragmentAction is
        // built.
        chooseTemplateFragment.getClass();
        UiHelpers.invokeSafely(new FragmentAction(chooseTemplateFragment, 0));
        return Unit.INSTANCE;
    }
}
