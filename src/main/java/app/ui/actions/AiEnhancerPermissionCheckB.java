/*
 * Follows the same adType branching as AiEnhancerPermissionCheck, but hands different callback
 * modes to the ad managers. adType 1 shows an interstitial with AiEnhancerAction2 mode 6. adType 2
 * loads a rewarded ad with AiEnhancerToggleCallback mode 1 and AiEnhancerAction2 mode 7. Any other
 * value navigates directly to swapResultFragment. The captured activity and fragment are copied by
 * create into each new instance, and invoke always runs a fresh copy, which returns Unit without
 * suspending.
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

public final class AiEnhancerPermissionCheckB extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final AiEnhancerFragment fragment;

    /**
     * Arity 2 matches the (scope, continuation) arguments of invoke.
     */
    public AiEnhancerPermissionCheckB(Continuation continuation, FragmentActivity fragmentActivity, AiEnhancerFragment aiEnhancerFragment) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.fragment = aiEnhancerFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AiEnhancerPermissionCheckB(continuation, this.activity, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AiEnhancerPermissionCheckB) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure, it is rethrown before anything else runs.
        ResultKt.throwOnFailure(result);
        int i = AdConfig2.adType;
        FragmentActivity fragmentActivity = this.activity;
        AiEnhancerFragment fragment = this.fragment;
        // Only 1 and 2 select an ad path; every other adType, including 0, skips ads entirely.
        if (i == 1) {
            InterstitialAdManager interstitialAdManager = InterstitialAdManager.INSTANCE;
            InterstitialAdManager.showInterstitial(fragmentActivity, AdConfig2.getAdUnitId(), new AiEnhancerAction2(fragment, fragmentActivity, 6));
        } else if (i != 2) {
            DialogHostFragment.navigateTo(fragment, null, R.id.swapResultFragment, 5);
        } else {
            // Toggle mode 1 takes the default branch of AiEnhancerToggleCallback: it navigates to
            // swapResultFragment, then runs MainActivityAction mode 4.
            RewardedAds.loadRewardedAd(fragmentActivity, new AiEnhancerToggleCallback(fragment, fragmentActivity, 1), new AiEnhancerAction2(fragment, fragmentActivity, 7), 26);
        }
        return Unit.INSTANCE;
    }
}
