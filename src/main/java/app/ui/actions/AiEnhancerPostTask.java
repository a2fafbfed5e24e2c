/*
 * Runs one deferred AI enhancer step. It builds AiEnhancerAction2 with mode 5 from the captured
 * activity and fragment and passes it to UiHelpers.invokeSafely. The body never suspends, so its
 * whole effect is that single call, made after the failure check. Note the argument order:
 * activity comes first here, while the permission-check classes pass the fragment first. Keep this
 * in mind when changing AiEnhancerAction2 constructors.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.locale.UiHelpers;

public final class AiEnhancerPostTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final AiEnhancerFragment fragment;

    /**
     * The continuation comes first in this constructor, and create keeps the same order when
     * copying the captured references.
     */
    public AiEnhancerPostTask(Continuation continuation, FragmentActivity fragmentActivity, AiEnhancerFragment aiEnhancerFragment) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.fragment = aiEnhancerFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AiEnhancerPostTask(continuation, this.activity, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AiEnhancerPostTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so the action is never built in that case.
        ResultKt.throwOnFailure(result);
        UiHelpers.invokeSafely(new AiEnhancerAction2(this.activity, this.fragment, 5));
        return Unit.INSTANCE;
    }
}
