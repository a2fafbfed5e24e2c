/*
 * Coroutine body that hands a SingleSwapClickAction to UiHelpers.invokeSafely, built from the
 * fragment, the swap id and the activity. All three values come from the constructor. create
 * copies them unchanged into each new instance, so every launch of this lambda acts on the same
 * swap id. invoke runs the new instance once with Unit and never suspends.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import app.locale.UiHelpers;

import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingleSwapUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final FragmentActivity activity;
    public final SingleSwapFragment fragment;
    public final String swapId;

    /**
     * The continuation is the first parameter here, and create passes its arguments in this same
     * order when it rebuilds the lambda.
     */
    public SingleSwapUpdateCoroutine(kotlin.coroutines.Continuation continuation, FragmentActivity fragmentActivity, SingleSwapFragment singleSwapFragment, String str) {
        super(2, continuation);
        this.fragment = singleSwapFragment;
        this.swapId = str;
        this.activity = fragmentActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SingleSwapUpdateCoroutine(continuation, activity, fragment, swapId);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope before create is called; a non-null value
        // of another type fails with ClassCastException.
        return ((SingleSwapUpdateCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reached only after any failed resume value has been rethrown above, so the action is
        // queued only on a normal start.
        UiHelpers.invokeSafely(new SingleSwapClickAction(fragment, swapId, activity));
        return Unit.INSTANCE;
    }
}
