/*
 * Coroutine body run with a saved video's path that records the path in shared AppState and then
 * decides where the video-result screen goes next. The fragment's screenWidth field is read as a
 * mode with three cases: 0, 1 and anything else. Modes 0 and 1 branch on
 * AdConfig2.rewardedStrategy, the rest on adStrategy, and each then branches on PremiumState. Each
 * path ends in one of three ways: a trial or premium offer screen with isFirstLaunch set, an
 * interstitial or rewarded ad call given a callback built from the fragment and activity, or
 * navigation home with the input-saved-in-gallery message. Premium users reach home with the
 * message on every path.
 */
package app.ui.actions;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.R;
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment;

import app.ads.InterstitialAdManager;
import app.ads.PremiumState;
import app.ads.RewardedAds;
import app.config.AdConfig2;
import app.locale.AppPreferences;
import app.locale.AppState;
import app.context.ContextProvider;
import app.ui2.DialogHostFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class VideoResultTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final FragmentActivity activity;
    public final VideoResultFragment fragment;

    public VideoResultTask(String str, FragmentActivity fragmentActivity, VideoResultFragment videoResultFragment, Continuation continuation) {
        super(2, continuation);
        this.path = str;
        this.activity = fragmentActivity;
        this.fragment = videoResultFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoResultTask(this.path, this.activity, this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoResultTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The same path is stored in both promoCode and resultImagePath, and isNetworkAvailable is
        // set to true. These writes happen on every path, before any branch.
        String str = this.path;
        AppState.promoCode = str;
        AppState.isNetworkAvailable = true;
        AppState.resultImagePath = str;
        Object appConfig = AppPreferences.appScope;
        FragmentActivity fragmentActivity = this.activity;
        // Read for every mode but used only by mode 1 with rewardedStrategy 0.
        long sessionElapsedMillis = AppPreferences.getSessionElapsedMillis(fragmentActivity);
        VideoResultFragment videoResultFragment = this.fragment;
        // 0 and 1 each have their own branch, and any other value, for example 2 or -1, takes the
        // adStrategy branch.
        int mode = videoResultFragment.screenWidth;
        if (mode == 0) {
            int rewardedStrategy = AdConfig2.rewardedStrategy;
            if (rewardedStrategy == 0) {
                // A non-premium user with a non-blank purchase token gets the daily trial offer.
                // Blank means empty or whitespace-only, and such users, like premium ones, go home
                // with the saved message.
                if (!PremiumState.isPremium && !StringsKt.isBlank(PremiumState.getPurchaseToken())) {
                    AppState.isFirstLaunch = true;
                    DialogHostFragment.navigateTo(videoResultFragment, null, R.id.dailyTrialOfferFragment, 4);
                } else {
                    DialogHostFragment.navigateTo(videoResultFragment, null, R.id.homeFragment, 4);
                    ContextProvider.showMessage(videoResultFragment, R.string.input_saved_in_video_gallery, fragmentActivity, 0);
                }
            } else if (rewardedStrategy == 1) {
                // Only trialOfferMode 1 looks at premium state and the token here; any other value
                // goes straight home with the message.
                if (AdConfig2.trialOfferMode == 1) {
                    if (PremiumState.isPremium) {
                        DialogHostFragment.navigateTo(videoResultFragment, null, R.id.homeFragment, 4);
                        ContextProvider.showMessage(videoResultFragment, R.string.input_saved_in_video_gallery, fragmentActivity, 0);
                    } else if (!StringsKt.isBlank(PremiumState.getPurchaseToken())) {
                        AppState.isFirstLaunch = true;
                        DialogHostFragment.navigateTo(videoResultFragment, null, R.id.dailyTrialOfferFragment, 4);
                    } else {
                        // This branch neither navigates nor shows the saved message;
                        // VideoResultAction variant 7 is handed to the interstitial call instead.
                        InterstitialAdManager interstitialAdManager = InterstitialAdManager.INSTANCE;
                        InterstitialAdManager.showInterstitial(fragmentActivity, AdConfig2.interstitialAdUnitId, new VideoResultAction(videoResultFragment, fragmentActivity, 7));
                    }
                } else {
                    DialogHostFragment.navigateTo(videoResultFragment, null, R.id.homeFragment, 4);
                    ContextProvider.showMessage(videoResultFragment, R.string.input_saved_in_video_gallery, fragmentActivity, 0);
                }
            } else if (!PremiumState.isPremium) {
                AppState.isFirstLaunch = true;
                if (AdConfig2.isTrialEnabled) {
                    DialogHostFragment.navigateTo(videoResultFragment, null, R.id.freeTrialFragment, 4);
                } else {
                    DialogHostFragment.navigateTo(videoResultFragment, null, R.id.premiumFragment, 4);
                }
                ContextProvider.showMessage(videoResultFragment, R.string.input_saved_in_video_gallery, fragmentActivity, 0);
            } else {
                DialogHostFragment.navigateTo(videoResultFragment, null, R.id.homeFragment, 4);
                ContextProvider.showMessage(videoResultFragment, R.string.input_saved_in_video_gallery, fragmentActivity, 0);
            }
        } else if (mode != 1) {
            int adStrategy = AdConfig2.adStrategy;
            if (adStrategy != 1) {
                if (adStrategy != 2) {
                    // adStrategy values other than 1 and 2 go home with the message, premium or
                    // not.
                    DialogHostFragment.navigateTo(videoResultFragment, null, R.id.homeFragment, 4);
                    ContextProvider.showMessage(videoResultFragment, R.string.input_saved_in_video_gallery, fragmentActivity, 0);
                } else if (!PremiumState.isPremium) {
                    // Non-premium users with adStrategy 2 get a rewarded ad load given
                    // VideoResultCallback variant 3 and VideoResultAction variant 10, and no
                    // navigation is made here.
                    RewardedAds.loadRewardedAd(fragmentActivity, new VideoResultCallback(videoResultFragment, fragmentActivity, 3), new VideoResultAction(videoResultFragment, fragmentActivity, 10), 26);
                } else {
                    DialogHostFragment.navigateTo(videoResultFragment, null, R.id.homeFragment, 4);
                    ContextProvider.showMessage(videoResultFragment, R.string.input_saved_in_video_gallery, fragmentActivity, 0);
                }
            } else if (!PremiumState.isPremium) {
                InterstitialAdManager interstitialAdManager = InterstitialAdManager.INSTANCE;
                // The interstitial starts with VideoResultLambda variant 7, and the saved message
                // is shown at once as a plain short toast rather than through
                // ContextProvider.showMessage as in the other branches.
                InterstitialAdManager.showInterstitial(fragmentActivity, AdConfig2.interstitialAdUnitId, new VideoResultLambda(videoResultFragment, 7));
                Toast.makeText(fragmentActivity, videoResultFragment.getString(R.string.input_saved_in_video_gallery), 0).show();
            } else {
                DialogHostFragment.navigateTo(videoResultFragment, null, R.id.homeFragment, 4);
                ContextProvider.showMessage(videoResultFragment, R.string.input_saved_in_video_gallery, fragmentActivity, 0);
            }
        } else {
            int rewardedStrategy = AdConfig2.rewardedStrategy;
            if (rewardedStrategy == 0) {
                // All four conditions must hold: not premium, a non-blank active plan id, elapsed
                // session time below 1,800,000 ms (30 minutes), and not fullscreen. For example,
                // 1,200,000 ms qualifies, while exactly 1,800,000 ms fails the strict comparison
                // and goes home.
                if (!PremiumState.isPremium && !StringsKt.isBlank(PremiumState.getActivePlanId()) && sessionElapsedMillis < 1800000 && !AppState.isFullscreen) {
                    AppState.isFirstLaunch = true;
                    DialogHostFragment.navigateTo(videoResultFragment, null, R.id.updatedTrialOfferDialog, 4);
                } else {
                    DialogHostFragment.navigateTo(videoResultFragment, null, R.id.homeFragment, 4);
                    ContextProvider.showMessage(videoResultFragment, R.string.input_saved_in_video_gallery, fragmentActivity, 0);
                }
            } else if (rewardedStrategy == 1) {
                // Non-premium users get an interstitial with VideoResultAction variant 8 and no
                // navigation here, while premium users go home with the message.
                if (!PremiumState.isPremium) {
                    InterstitialAdManager interstitialAdManager = InterstitialAdManager.INSTANCE;
                    InterstitialAdManager.showInterstitial(fragmentActivity, AdConfig2.interstitialAdUnitId, new VideoResultAction(videoResultFragment, fragmentActivity, 8));
                } else {
                    DialogHostFragment.navigateTo(videoResultFragment, null, R.id.homeFragment, 4);
                    ContextProvider.showMessage(videoResultFragment, R.string.input_saved_in_video_gallery, fragmentActivity, 0);
                }
            } else if (!PremiumState.isPremium) {
                InterstitialAdManager interstitialAdManager = InterstitialAdManager.INSTANCE;
                InterstitialAdManager.showInterstitial(fragmentActivity, AdConfig2.interstitialAdUnitId, new VideoResultAction(videoResultFragment, fragmentActivity, 9));
            } else {
                DialogHostFragment.navigateTo(videoResultFragment, null, R.id.homeFragment, 4);
                ContextProvider.showMessage(videoResultFragment, R.string.input_saved_in_video_gallery, fragmentActivity, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
