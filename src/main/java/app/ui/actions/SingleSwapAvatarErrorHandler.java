/*
 * Reports a failed avatar generation on the single swap screen. It logs two session events on
 * MainActivity, shows the something_went_wrong toast, and runs MainActivityAction mode 16 through
 * UiHelpers.invokeSafely. If the fragment has no activity, or its host is not a MainActivity,
 * nothing happens. create copies the fragment and state into each new instance, and invoke runs it
 * without suspending.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment;
import com.gardevex.funswap.presentation.uistates.AvatarGenerationUiState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.locale.UiHelpers;

public final class SingleSwapAvatarErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleSwapFragment fragment;
    public final AvatarGenerationUiState state;

    /**
     * The state is kept as AvatarGenerationUiState but is read below only as its Error subtype.
     */
    public SingleSwapAvatarErrorHandler(SingleSwapFragment singleSwapFragment, AvatarGenerationUiState avatarGenerationUiState, Continuation continuation) {
        super(2, continuation);
        this.fragment = singleSwapFragment;
        this.state = avatarGenerationUiState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SingleSwapAvatarErrorHandler(this.fragment, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SingleSwapAvatarErrorHandler) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the activity is looked up.
        ResultKt.throwOnFailure(result);
        // getActivity returns null once the fragment is detached, so the host is checked before
        // use.
        FragmentActivity activity = this.fragment.getActivity();
        // Inside this branch the state is cast to AvatarGenerationUiState.Error, so any other
        // state type throws ClassCastException, but only when a MainActivity host is present. The
        // first event name is fixed; the second is the error's message text.
        if (activity != null && (activity instanceof MainActivity)) {
            ((MainActivity) activity).logSessionEvent("avatar_api_call_failed");
            ((MainActivity) activity).logSessionEvent(((AvatarGenerationUiState.Error) this.state).getMessage());
            // The 0 is Toast.LENGTH_SHORT; the toast comes after both events are logged.
            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), 0).show();
            // MainActivityAction mode 16 runs last, after the user has been shown the error toast.
            UiHelpers.invokeSafely(new MainActivityAction(activity, 16));
        }
        return Unit.INSTANCE;
    }
}
