/*
 * Coroutine body that hands SwapFragmentAction variant 5, built from the host activity and the
 * fragment, to UiHelpers.invokeSafely, but only while the single-swap fragment is attached to a
 * MainActivity. create rebuilds the lambda with the same fragment for each launch. invoke creates
 * that instance and runs it once with Unit, and the body completes without suspending.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import app.locale.UiHelpers;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingleSwapPostCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final SingleSwapFragment fragment;

    public SingleSwapPostCoroutine(SingleSwapFragment singleSwapFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = singleSwapFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SingleSwapPostCoroutine(fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope before create runs, so a non-null value of
        // another type throws ClassCastException here.
        return ((SingleSwapPostCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SingleSwapFragment singleSwapFragment = fragment;
        // getActivity returns null once the fragment is detached; that case and a host other than
        // MainActivity both skip the action and still return Unit.
        FragmentActivity fragmentActivity = singleSwapFragment.getActivity();
        if (fragmentActivity != null && (fragmentActivity instanceof MainActivity)) {
            UiHelpers.invokeSafely(new SwapFragmentAction(fragmentActivity, singleSwapFragment, 5));
        }
        return Unit.INSTANCE;
    }
}
