/*
 * Coroutine block that runs after a video swap request succeeds. It logs and counts the swap,
 * updates the remaining-swap text, then either continues to the result flow or shows an error
 * toast. A non-empty output path is appended to the storage host and stored in AppState together
 * with the response. AdConfig2.AD_FLOW then picks an interstitial (0), a rewarded ad (1) or direct
 * navigation to the video result screen (any other value). Steps that need the activity are
 * skipped when the fragment has no activity or its activity is not a MainActivity.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import api.ServerSettings;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.domain.models.SwapResponse;
import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAds;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.locale.AppPreferences;
import app.locale.AppState;
import app.locale.UiHelpers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import app.config.AdConfig2;

import androidx.navigation.fragment.NavHostFragment;

public final class VideoSwapSuccessHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoSwapFragment fragment;
    public final SwapResponse response;

    public VideoSwapSuccessHandler(VideoSwapFragment fragment, SwapResponse response, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new VideoSwapSuccessHandler(this.fragment, this.response, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((VideoSwapSuccessHandler) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        VideoSwapFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // Without a MainActivity host the swap is neither logged nor counted, but the response
        // handling below still runs.
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).logSessionEvent("video_swap_api_successful");
            // The counter is incremented before the limit check, so the remaining value already
            // reflects this swap.
            AppPreferences.incrementFaceSwapCount(activity, false);
            // component2 is the second element of the returned pair, read as a Number. For
            // example, if the check reports 2 remaining, ProgressTextUpdater kind 1 receives 2.
            int remaining = ((Number) AppPreferences.checkFaceSwapLimit(activity, AdConfig2.getVIDEO_SWAP_LIMIT(), false).component2()).intValue();
            UiHelpers.invokeSafely(new ProgressTextUpdater(fragment, remaining, 1));
        }
        SwapResponse response = this.response;
        // An empty output path is treated as a failure even though the request succeeded, and only
        // a toast is shown.
        if (response.getOutput_path().length() > 0) {
            AppState appState = AppState.instance;
            // The storage host string and the output path are joined with no separator added
            // between them.
            AppState.shareText = ServerSettings.host("storage") + response.getOutput_path();
            AppState.lastSwapResponse = response;
            int adFlow = AdConfig2.AD_FLOW;
            if (adFlow != 0) {
                if (adFlow != 1) {
                    // No arguments are passed with the navigation; the response reaches other code
                    // only through AppState, which was set above.
                    NavHostFragment.findNavController(fragment).navigate(R.id.videoResultFragment, null, null);
                } else {
                    FragmentActivity hostActivity = fragment.getActivity();
                    // The activity is fetched again here instead of reusing the earlier one, so
                    // this check uses the fragment's current host.
                    if (hostActivity != null && hostActivity instanceof MainActivity) {
                        // VideoSwapStateHandler kind 2 and VideoSwapUiAction kind 5 are passed to
                        // the rewarded-ad loader.
                        RewardedAds.loadRewardedAd(hostActivity, new VideoSwapStateHandler(fragment, 2), new VideoSwapUiAction(fragment, 5), 26);
                    }
                }
            } else {
                FragmentActivity hostActivity = fragment.getActivity();
                if (hostActivity != null && hostActivity instanceof MainActivity) {
                    InterstitialAdManager adManager = InterstitialAdManager.INSTANCE;
                    // VideoSwapUiAction kind 4 is the callback given to the interstitial.
                    InterstitialAdManager.showInterstitial(hostActivity, AdConfig2.getINTERSTITIAL_ID(), new VideoSwapUiAction(fragment, 4));
                }
            }
        } else {
            FragmentActivity hostActivity = fragment.getActivity();
            if (hostActivity != null && hostActivity instanceof MainActivity) {
                Toast.makeText(hostActivity, fragment.getString(R.string.something_went_wrong), 0).show();
            }
        }
        return Unit.INSTANCE;
    }
}
