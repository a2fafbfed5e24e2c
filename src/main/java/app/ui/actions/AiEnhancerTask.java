/*
 * Coroutine body that, after a normal resume, hands AiEnhancerAction2 variant 8, built from the
 * captured activity and fragment, to UiHelpers.invokeSafely and finishes with Unit. The coroutine
 * runtime calls invoke, which makes a fresh copy through create and runs invokeSuspend on that
 * copy.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment;

import app.locale.UiHelpers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AiEnhancerTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final AiEnhancerFragment fragment;

    /**
     * Argument order is continuation, activity, fragment, and create passes the captured values
     * back in this same order when it copies the task.
     */
    public AiEnhancerTask(Continuation continuation, FragmentActivity fragmentActivity, AiEnhancerFragment aiEnhancerFragment) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.fragment = aiEnhancerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AiEnhancerTask(continuation, this.activity, this.fragment);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AiEnhancerTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the task was resumed with a failed Result, so the action below runs only
        // after a normal start.
        ResultKt.throwOnFailure(obj);
        UiHelpers.invokeSafely(new AiEnhancerAction2(this.activity, this.fragment, 8));
        return Unit.INSTANCE;
    }
}
