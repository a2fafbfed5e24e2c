/*
 * Click handler for PremiumWeeklyFeaturesFragment whose action is picked by clickKind. Kind 0 logs
 * a buy-click session event; then, if the fragment has a context and the network is connected, it
 * passes a MainActivityAction to UiHelpers.invokeSafely. Any other kind logs a different event and
 * calls requestPremiumAccess on the fragment.
 */
package app.ui.actions;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.PremiumWeeklyFeaturesFragment;

import app.ads.InterstitialAdManager;
import app.locale.UiHelpers;

public final class PremiumWeeklyClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Only 0 has its own branch; every other value, negative ones included,
     * falls to the default case.
     */
    public final int clickKind;
    public final FragmentActivity activity;
    public final PremiumWeeklyFeaturesFragment fragment;

    public PremiumWeeklyClickListener(FragmentActivity activity, PremiumWeeklyFeaturesFragment fragment, int n) {
        this.clickKind = n;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PremiumWeeklyFeaturesFragment premiumWeeklyFeaturesFragment = this.fragment;
        FragmentActivity fragmentActivity = this.activity;
        // Both branches cast the activity to MainActivity, so any other FragmentActivity throws
        // ClassCastException on click.
        switch (this.clickKind) {
            case 0: {
                ((MainActivity) fragmentActivity).logSessionEvent("ob_premium_weekly_buy_click");
                Context context = premiumWeeklyFeaturesFragment.getContext();
                // A detached fragment has no context, so only the event is logged and no action is
                // started.
                if (context != null) {
                    InterstitialAdManager adManager = InterstitialAdManager.INSTANCE;
                    if (InterstitialAdManager.isNetworkConnected(context))
                        UiHelpers.invokeSafely(new MainActivityAction(fragmentActivity, 10));
                }
                return;
            }
            default: {
                ((MainActivity) fragmentActivity).logSessionEvent("try_limited_pressed");
                premiumWeeklyFeaturesFragment.requestPremiumAccess();
                return;
            }
        }
    }
}
