/*
 * Coroutine body that hands SwapResultLambda variant 8, built from the captured result fragment
 * and activity, to UiHelpers.invokeSafely after a normal resume. create builds a new instance with
 * the same fragment and activity per start, and invoke runs it with Unit.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment;

import app.locale.UiHelpers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SwapResultTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SwapResultFragment fragment;
    public final FragmentActivity activity;

    /**
     * Parameter order is continuation, activity, fragment, the reverse of the field order, and
     * create passes the values back in this parameter order.
     */
    public SwapResultTask(Continuation continuation, FragmentActivity fragmentActivity, SwapResultFragment swapResultFragment) {
        super(2, continuation);
        this.fragment = swapResultFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SwapResultTask(continuation, this.activity, this.fragment);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SwapResultTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UiHelpers.invokeSafely(new SwapResultLambda(this.fragment, this.activity, 8));
        return Unit.INSTANCE;
    }
}
