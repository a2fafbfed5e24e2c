/*
 * A coroutine block that, when run, wraps the held SplashFragment and context in a SwitchAction
 * and passes it to UiHelpers.invokeSafely. invoke clones the block through create and runs
 * invokeSuspend once. The body cannot suspend.
 */
package app.ui.actions;

import android.content.Context;

import com.gardevex.funswap.presentation.ui.fragments.SplashFragment;

import app.locale.UiHelpers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashInitTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    /**
     * The continuation comes first, then the context and the fragment, and create keeps that
     * order.
     */
    public SplashInitTask(kotlin.coroutines.Continuation continuation, Context context, SplashFragment splashFragment) {
        super(2, continuation);
        this.fragment = splashFragment;
        this.context = context;
    }

    /**
     * Assigned in the constructor even though it is declared after it.
     */
    public final SplashFragment fragment;

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored; the clone shares the context and fragment.
        return new SplashInitTask(continuation, this.context, this.fragment);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SplashInitTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before SwitchAction is built.
        ResultKt.throwOnFailure(result);
        // The argument order here is number, fragment, context, which differs from this class's
        // constructor.
        UiHelpers.invokeSafely(new SwitchAction(8, this.fragment, this.context));
        return Unit.INSTANCE;
    }
}
