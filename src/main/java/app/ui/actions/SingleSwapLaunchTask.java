/*
 * A coroutine block that gathers a source string, an activity and a SingleSwapFragment into a
 * SingleSwapClickAction and passes it to UiHelpers.invokeSafely. invoke makes a copy through
 * create and runs invokeSuspend once on it. The body has no suspension point, so it completes
 * within that call.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment;

import app.locale.UiHelpers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingleSwapLaunchTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final SingleSwapFragment fragment;

    /**
     * The continuation comes first here, unlike in the other task classes; create passes the three
     * values through unchanged.
     */
    public SingleSwapLaunchTask(kotlin.coroutines.Continuation continuation, FragmentActivity fragmentActivity, SingleSwapFragment singleSwapFragment, String source) {
        super(2, continuation);
        this.source = source;
        this.activity = fragmentActivity;
        this.fragment = singleSwapFragment;
    }

    /**
     * Declared after the constructor but still assigned there, so it is set before any run.
     */
    public final String source;

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The scope value is unused; each run gets a copy bound to its own continuation.
        return new SingleSwapLaunchTask(continuation, this.activity, this.fragment, this.source);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SingleSwapLaunchTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the click action is built.
        ResultKt.throwOnFailure(result);
        UiHelpers.invokeSafely(new SingleSwapClickAction(this.source, this.activity, this.fragment, 0));
        return Unit.INSTANCE;
    }
}
