/*
 * Coroutine body that opens the telegram community bottom sheet from the single-swap fragment.
 * When the host is a MainActivity, it then passes MainActivityAction variant 17 for that host to
 * UiHelpers.invokeSafely. create copies the captured fragment into a new instance per start, and
 * invoke runs it with Unit.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.R;
import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment;

import app.locale.UiHelpers;
import app.ui2.DialogHostFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SingleSwapErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleSwapFragment fragment;

    public SingleSwapErrorTask(SingleSwapFragment singleSwapFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = singleSwapFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SingleSwapErrorTask(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SingleSwapErrorTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SingleSwapFragment singleSwapFragment = this.fragment;
        // Navigation happens before the host check, so the sheet is requested even when
        // getActivity() is null or not a MainActivity; only the follow-up action is skipped then.
        DialogHostFragment.navigateTo(singleSwapFragment, null, R.id.telegramCommunityBottomSheet, 5);
        FragmentActivity activity = singleSwapFragment.getActivity();
        if (activity != null && (activity instanceof MainActivity)) {
            UiHelpers.invokeSafely(new MainActivityAction(activity, 17));
        }
        return Unit.INSTANCE;
    }
}
