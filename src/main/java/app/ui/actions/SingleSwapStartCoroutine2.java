package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment;

import app.config.AdConfig2;

import Tb.d_2;
import Ub.a_2;
import Vb.i_2;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAds;
import app.locale.UiHelpers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nc.C_2;
import nc.G_2;
import nc.Q;

import sc.p_2;

import uc.f_2;

/**
 * Coroutine that starts a swap according to AdConfig2.adFormat. 0 shows an interstitial, 1 loads a
 * rewarded ad, and any other value skips ads.
 */
public final class SingleSwapStartCoroutine2 extends i_2 implements Function2 {
    public final SingleSwapFragment fragment;

    public SingleSwapStartCoroutine2(SingleSwapFragment singleSwapFragment, d_2 continuation) {
        super(2, continuation);
        this.fragment = singleSwapFragment;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        return new SingleSwapStartCoroutine2(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SingleSwapStartCoroutine2) create((C_2) obj, (d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SingleSwapFragment fragment = this.fragment;
        // Set before any branch runs and never cleared here. It stays true even when no
        // MainActivity is attached and nothing else happens.
        fragment.pendingNavigation = true;
        int i = AdConfig2.adFormat;
        if (i != 0) {
            if (i != 1) {
                f_2 defaultDispatcher = Q.a;
                // The no-ad path launches SingleSwapRefresh in a new scope without waiting. It
                // does so even with no activity attached; only the MainActivityAction call needs a
                // MainActivity.
                G_2.w(G_2.b(p_2.a), null, null, new SingleSwapRefresh(fragment, null), 3);
                FragmentActivity activity = fragment.i();
                if (activity != null && (activity instanceof MainActivity)) {
                    UiHelpers.invokeSafely(new MainActivityAction(activity, 15));
                }
            } else {
                FragmentActivity activity2 = fragment.i();
                if (activity2 != null && (activity2 instanceof MainActivity)) {
                    // Rewarded path: SingleSwapStateObserver mode 3 and SingleSwapClickHandler
                    // mode 9 are the two ad callbacks. MainActivityAction mode 14 runs as soon as
                    // loadRewardedAd returns.
                    RewardedAds.loadRewardedAd(activity2, new SingleSwapStateObserver(fragment, 3), new SingleSwapClickHandler(fragment, 9), 26);
                    UiHelpers.invokeSafely(new MainActivityAction(activity2, 14));
                }
            }
        } else {
            FragmentActivity activity3 = fragment.i();
            if (activity3 != null && (activity3 instanceof MainActivity)) {
                InterstitialAdManager interstitialAdManager = InterstitialAdManager.INSTANCE;
                // Interstitial path: SingleSwapClickHandler mode 8 goes to the ad manager, and
                // MainActivityAction mode 13 runs once showInterstitial returns. Both ad paths do
                // nothing when the host is not a MainActivity.
                InterstitialAdManager.showInterstitial(activity3, AdConfig2.getAdUnitId(), new SingleSwapClickHandler(fragment, 8));
                UiHelpers.invokeSafely(new MainActivityAction(activity3, 13));
            }
        }
        return Unit.INSTANCE;
    }
}
