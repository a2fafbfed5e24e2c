/*
 * Coroutine body run after a single-swap avatar generation. When the fragment's host is a
 * MainActivity, it logs success, adds one to the stored face-swap count, checks the count against
 * the limit from AdConfig2, and passes the second component of that check to ProgressTextUpdater
 * variant 0. With no host, or a host of another type, nothing happens and Unit is returned. create
 * and invoke copy the captured fragment into a new instance and run it.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment;

import app.config.AdConfig2;
import app.locale.AppPreferences;
import app.locale.UiHelpers;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SingleSwapAvatarTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleSwapFragment fragment;

    public SingleSwapAvatarTask(SingleSwapFragment singleSwapFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = singleSwapFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SingleSwapAvatarTask(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SingleSwapAvatarTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SingleSwapFragment singleSwapFragment = this.fragment;
        FragmentActivity activity = singleSwapFragment.getActivity();
        if (activity != null && (activity instanceof MainActivity)) {
            ((MainActivity) activity).logSessionEvent("avatar_generation_successful");
            // The increment comes before the limit check, so the value handed to the progress text
            // is read after this generation is counted.
            AppPreferences.INSTANCE.incrementFaceSwapCount(activity, false);
            // checkFaceSwapLimit returns a two-part value. component2 is its second part, cast to
            // Number and taken as an int.
            int intValue = ((Number) AppPreferences.INSTANCE.checkFaceSwapLimit(activity, AdConfig2.getFaceSwapLimit(), false).component2()).intValue();
            UiHelpers.invokeSafely(new ProgressTextUpdater(singleSwapFragment, intValue, 0));
        }
        return Unit.INSTANCE;
    }
}
