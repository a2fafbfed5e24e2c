/*
 * Starts the single swap follow-up. It first marks navigation pending on the fragment, then
 * branches on AdConfig2.adFormat. A value of 0 shows an interstitial with SingleSwapClickHandler
 * mode 8 as its callback. A value of 1 loads a rewarded ad with SingleSwapStateObserver mode 3 and
 * SingleSwapClickHandler mode 9. Any other value launches SingleSwapRefresh on the main dispatcher
 * with no ad. Each branch then runs a MainActivityAction (13, 14 or 15), but only when the
 * fragment's activity is a MainActivity. The body never suspends and returns Unit.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment;

import app.config.AdConfig2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAds;
import app.locale.UiHelpers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SingleSwapStartCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleSwapFragment fragment;

    public SingleSwapStartCoroutine2(SingleSwapFragment singleSwapFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = singleSwapFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SingleSwapStartCoroutine2(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SingleSwapStartCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SingleSwapFragment fragment = this.fragment;
        // This is set before branching, so it stays true even when an ad branch later finds no
        // MainActivity host and does nothing else.
        fragment.setPendingNavigation(true);
        // This branches on adFormat, not on the adType field that the AI enhancer checks read.
        // Example: 0 gives the interstitial, 1 the rewarded ad, and 2 the refresh path.
        int i = AdConfig2.adFormat;
        if (i != 0) {
            if (i != 1) {
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // SingleSwapRefresh goes into a freshly built main scope that is not tied to this
                // coroutine. Unlike the ad branches, it runs even when the host is not a
                // MainActivity.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SingleSwapRefresh(fragment, null));
                FragmentActivity activity = fragment.getActivity();
                // Only the follow-up action mode 15 depends on the host type in this branch.
                if (activity != null && (activity instanceof MainActivity)) {
                    UiHelpers.invokeSafely(new MainActivityAction(activity, 15));
                }
            } else {
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null && (activity2 instanceof MainActivity)) {
                    // The rewarded ad load and action 14 both need a MainActivity host; otherwise
                    // this branch leaves only the pending flag set.
                    RewardedAds.INSTANCE.loadRewardedAd(activity2, new SingleSwapStateObserver(fragment, 3), new SingleSwapClickHandler(fragment, 9), 26);
                    UiHelpers.invokeSafely(new MainActivityAction(activity2, 14));
                }
            }
        } else {
            FragmentActivity activity3 = fragment.getActivity();
            if (activity3 != null && (activity3 instanceof MainActivity)) {
                InterstitialAdManager interstitialAdManager = InterstitialAdManager.INSTANCE;
                // Interstitial callback SingleSwapClickHandler mode 8 is built on the same
                // fragment that was marked pending above.
                interstitialAdManager.showInterstitial(activity3, AdConfig2.getAdUnitId(), new SingleSwapClickHandler(fragment, 8));
                // Action mode 13 is started right after showInterstitial returns, not from the ad
                // callback.
                UiHelpers.invokeSafely(new MainActivityAction(activity3, 13));
            }
        }
        return Unit.INSTANCE;
    }
}
