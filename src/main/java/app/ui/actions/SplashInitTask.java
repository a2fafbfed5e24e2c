package app.ui.actions;

import android.content.Context;

import com.gardevex.funswap.presentation.ui.fragments.SplashFragment;

import app.locale.UiHelpers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body for the splash screen. It hands the fragment and context to a DialogDismissTask
 * run through UiHelpers.invokeSafely.
 */
public final class SplashInitTask extends Vb.i_2 implements Function2 {
    public final Context context;

    /**
     * Continuation comes first here, unlike the other tasks, and create must keep that order.
     */
    public SplashInitTask(Tb.d_2 continuation, Context context, SplashFragment splashFragment) {
        this.fragment = splashFragment;
        this.context = context;
        super(2, continuation);
    }

    public final SplashFragment fragment;

    @Override
    public final Tb.d_2 create(Object value, Tb.d_2 continuation) {
        return new SplashInitTask(continuation, this.context, this.fragment);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SplashInitTask) create((nc.C_2) scope, (Tb.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ub.a_2 coroutineSingletons = Ub.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // No work follows this call; the coroutine completes with Unit.
        UiHelpers.invokeSafely(new DialogDismissTask(8, this.fragment, this.context));
        return Unit.INSTANCE;
    }
}
