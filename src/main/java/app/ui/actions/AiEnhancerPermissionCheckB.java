package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment;

import app.config.AdConfig2;

import Tb.d_2;
import Ub.a_2;
import Vb.i_2;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAds;
import app.ui2.DialogHostFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nc.C_2;

/**
 * Same ad flow as AiEnhancerPermissionCheck. The interstitial uses AiEnhancerAction2 mode 6, and
 * the rewarded ad uses toggle mode 1 and action mode 7.
 */
public final class AiEnhancerPermissionCheckB extends i_2 implements Function2 {
    public final FragmentActivity activity;
    public final AiEnhancerFragment fragment;

    public AiEnhancerPermissionCheckB(d_2 continuation, FragmentActivity fragmentActivity, AiEnhancerFragment aiEnhancerFragment) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.fragment = aiEnhancerFragment;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        return new AiEnhancerPermissionCheckB(continuation, this.activity, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AiEnhancerPermissionCheckB) create((C_2) obj, (d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // adType is read when the body runs, so a config change made after launch still applies.
        int i = AdConfig2.adType;
        FragmentActivity fragmentActivity = this.activity;
        AiEnhancerFragment fragment = this.fragment;
        if (i == 1) {
            InterstitialAdManager interstitialAdManager = InterstitialAdManager.INSTANCE;
            InterstitialAdManager.showInterstitial(fragmentActivity, AdConfig2.getAdUnitId(), new AiEnhancerAction2(fragment, fragmentActivity, 6));
        } else if (i != 2) {
            // Any type other than 1 or 2 navigates at once with no ad.
            DialogHostFragment.navigateTo(fragment, null, 2131363051, 5);
        } else {
            // Toggle mode 1 navigates to the same destination as the branch above, then runs
            // MainActivityAction mode 4 instead of 2.
            RewardedAds.loadRewardedAd(fragmentActivity, new AiEnhancerToggleCallback(fragment, fragmentActivity, 1), new AiEnhancerAction2(fragment, fragmentActivity, 7), 26);
        }
        return Unit.INSTANCE;
    }
}
