/*
 * Sends the AI enhancer screen on toward the swap result, choosing the route from
 * AdConfig2.adType. A value of 1 shows an interstitial, 2 loads a rewarded ad, and any other value
 * navigates straight to swapResultFragment. The activity and fragment are captured at construction
 * and copied into each instance that create builds. invoke runs create and then invokeSuspend, so
 * every call works on a fresh copy. Nothing in the body suspends, so it runs through in one pass
 * and returns Unit.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment;

import app.config.AdConfig2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAds;
import app.ui2.DialogHostFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AiEnhancerPermissionCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final AiEnhancerFragment fragment;

    /**
     * The arity 2 passed to super matches the (scope, continuation) pair that invoke receives.
     */
    public AiEnhancerPermissionCheck(Continuation continuation, FragmentActivity fragmentActivity, AiEnhancerFragment aiEnhancerFragment) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.fragment = aiEnhancerFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is dropped; only the captured activity and fragment carry over into
        // the new instance.
        return new AiEnhancerPermissionCheck(continuation, this.activity, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AiEnhancerPermissionCheck) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result holds a failure, this rethrows it before any ad or navigation
        // work begins.
        ResultKt.throwOnFailure(result);
        int i = AdConfig2.adType;
        FragmentActivity fragmentActivity = this.activity;
        AiEnhancerFragment fragment = this.fragment;
        // Branch choice: adType 1 goes to the interstitial, 2 to the rewarded ad, and values such
        // as 0 or 3 fall through to direct navigation.
        if (i == 1) {
            InterstitialAdManager interstitialAdManager = InterstitialAdManager.INSTANCE;
            // AiEnhancerAction2 with mode 3 is the callback handed to the interstitial manager.
            InterstitialAdManager.showInterstitial(fragmentActivity, AdConfig2.getAdUnitId(), new AiEnhancerAction2(fragment, fragmentActivity, 3));
        } else if (i != 2) {
            DialogHostFragment.navigateTo(fragment, null, R.id.swapResultFragment, 5);
        } else {
            // AiEnhancerToggleCallback mode 0 navigates to swapResultFragment and then runs
            // MainActivityAction mode 2. It goes in alongside AiEnhancerAction2 mode 4 and the
            // value 26.
            RewardedAds.loadRewardedAd(fragmentActivity, new AiEnhancerToggleCallback(fragment, fragmentActivity, 0), new AiEnhancerAction2(fragment, fragmentActivity, 4), 26);
        }
        return Unit.INSTANCE;
    }
}
