/*
 * Coroutine body that builds the result video's URL from the configured "storage.assets" host and
 * the output path of the last swap response in AppState. It then passes a SwitchCallback holding
 * that URL, the fragment and VideoResultCallback variant 2 to UiHelpers.invokeSafely. create
 * copies the captured fragment and activity into a fresh instance per start, and invoke runs it
 * with Unit.
 */
package app.ui.actions;

import api.ServerSettings;
import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.domain.models.SwapResponse;
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment;

import app.locale.AppState;
import app.locale.UiHelpers;
import app.ui.callbacks.SwitchCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VideoShareTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoResultFragment fragment;
    public final FragmentActivity activity;

    public VideoShareTask(VideoResultFragment videoResultFragment, FragmentActivity fragmentActivity, Continuation continuation) {
        super(2, continuation);
        this.fragment = videoResultFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoShareTask(this.fragment, this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoShareTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The response is read when the body runs, so it is whatever AppState holds at that
        // moment, not when the task was built.
        SwapResponse swapResponse = AppState.lastSwapResponse;
        // Plain string concatenation with no separator joins the host text directly to the output
        // path. By Java string conversion, a null response or null path is appended as the four
        // letters "null".
        String resolveUrl = ServerSettings.host("storage.assets") + (swapResponse != null ? swapResponse.getOutput_path() : null);
        FragmentActivity fragmentActivity = this.activity;
        VideoResultFragment videoResultFragment = this.fragment;
        UiHelpers.invokeSafely(new SwitchCallback(resolveUrl, videoResultFragment, new VideoResultCallback(videoResultFragment, fragmentActivity, 2)));
        return Unit.INSTANCE;
    }
}
