package app.ui.actions;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.locale.UiHelpers;

import com.gardevex.funswap.R;
import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment;
import com.gardevex.funswap.presentation.uistates.SwapFaceUiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that reports a failed single face swap: it logs three session events, shows a
 * generic error toast and runs MainActivityAction variant 12.
 */
public final class SwapFaceErrorCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final SingleSwapFragment fragment;
    public final SwapFaceUiState state;

    public SwapFaceErrorCoroutine(SingleSwapFragment singleSwapFragment, SwapFaceUiState swapFaceUiState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = singleSwapFragment;
        this.state = swapFaceUiState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SwapFaceErrorCoroutine(fragment, state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SwapFaceErrorCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FragmentActivity fragmentActivity = fragment.getActivity();
        // A detached fragment or a host other than MainActivity skips everything, so no event is
        // logged, no toast is shown and no action runs.
        if (fragmentActivity != null && (fragmentActivity instanceof MainActivity)) {
            MainActivity mainActivity = (MainActivity) fragmentActivity;
            mainActivity.logSessionEvent("faceswap_api_call_failed");
            mainActivity.logSessionEvent("swap_face_failed_single");
            // Requires state to be a SwapFaceUiState.Error, or the cast throws. The error message
            // itself is logged as the event name.
            mainActivity.logSessionEvent(((SwapFaceUiState.Error) state).getMessage());
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(fragmentActivity, fragmentActivity.getString(R.string.api_error_generic), 0).show();
            UiHelpers.invokeSafely(new MainActivityAction(fragmentActivity, 12));
        }
        return Unit.INSTANCE;
    }
}
