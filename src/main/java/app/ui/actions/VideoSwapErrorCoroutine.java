/*
 * Coroutine body for a failed video swap. When the fragment is attached to a MainActivity, it logs
 * a failure event and the error message, shows a short toast and runs an ActivityTask through
 * UiHelpers.invokeSafely. In every case it then passes a VideoSwapUiAction to the fragment's
 * handleSwapFailure. It never suspends, so it finishes within one invokeSuspend call.
 */
package app.ui.actions;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.locale.UiHelpers;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment;
import com.gardevex.funswap.presentation.uistates.SwapFaceUiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VideoSwapErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoSwapFragment fragment;
    public final SwapFaceUiState state;

    public VideoSwapErrorCoroutine(VideoSwapFragment videoSwapFragment, SwapFaceUiState swapFaceUiState, Continuation continuation) {
        super(2, continuation);
        this.fragment = videoSwapFragment;
        this.state = swapFaceUiState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VideoSwapErrorCoroutine(this.fragment, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((VideoSwapErrorCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final VideoSwapFragment videoSwapFragment = this.fragment;
        // getActivity is null when the fragment is detached. The logging and toast are then
        // skipped, but the failure handling below still runs.
        final FragmentActivity activity = videoSwapFragment.getActivity();
        if (activity != null && (activity instanceof MainActivity)) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.logSessionEvent("video_swap_api_call_failed");
            // The stored state must be a SwapFaceUiState.Error, since it is cast here to read its
            // message.
            mainActivity.logSessionEvent(((SwapFaceUiState.Error) this.state).getMessage());
            // The toast text comes from a raw string resource id read through the activity.
            Toast.makeText(activity, activity.getString(2132017866), Toast.LENGTH_SHORT).show();
            UiHelpers.invokeSafely(new ActivityTask(activity, 22));
        }
        videoSwapFragment.handleSwapFailure(new VideoSwapUiAction(videoSwapFragment, 3));
        return Unit.INSTANCE;
    }

}
