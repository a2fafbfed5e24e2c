/*
 * Click handler for the premium-50 screen's buttons, with the action code choosing the behaviour.
 * Action 0 starts a subscription purchase when online. Action 1 closes the screen, routing by
 * AppState flags and the configured ad type. Any other value opens the policy page. No branch acts
 * unless the fragment is attached to a MainActivity.
 */
package app.ui.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import com.funsol.iap.billing.FunSolBillingHelper;
import com.gardevex.funswap.R;
import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.Premium50Fragment;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAds;
import app.avatar.DaoAction;
import app.config.AdConfig2;
import app.dispatch2.FeedbackTask;
import app.generation.NavigationViewModel;
import app.locale.AppConstants;
import app.locale.AppState;
import app.ui2.DialogHostFragment;
import kotlin.jvm.functions.Function0;

public final class Premium50ClickListener implements View.OnClickListener {
    // selects which of the fragment's buttons this listener serves
    public final int action;
    public final Premium50Fragment fragment;

    public Premium50ClickListener(Premium50Fragment premium50Fragment, int i2) {
        this.action = i2;
        this.fragment = premium50Fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Premium50Fragment this$0 = fragment;
                FragmentActivity activity = this$0.getActivity();
                // Once the fragment is attached, the click event is logged before the network
                // check, so offline clicks are counted too.
                if (activity != null && activity instanceof MainActivity) {
                    ((MainActivity) activity).logSessionEvent("premium_50_continue_clicked");
                    InterstitialAdManager instance = InterstitialAdManager.INSTANCE;
                    if (InterstitialAdManager.isNetworkConnected(activity)) {
                        // The purchase uses the product and offer ids from AppConstants, and a new
                        // billing helper is created on each click.
                        new FunSolBillingHelper(activity).subscribe(activity, AppConstants.subscriptionProductId, AppConstants.subscriptionOfferId);
                    } else {
                        Toast.makeText(activity, this$0.getString(R.string.txt_msg_subscription_error), 0).show();
                    }
                }
                return;
            }
            case 1: {
                Premium50Fragment this$0 = fragment;
                FragmentActivity activity = this$0.getActivity();
                if (activity != null && activity instanceof MainActivity) {
                    ((MainActivity) activity).logSessionEvent("premium_50_cross");
                    ViewModelLazy navigationViewModel = this$0.navigationViewModel;
                    // The checks run in order: not first launch, then camera open, then the ad
                    // route. Only the first match acts.
                    if (!AppState.isFirstLaunch) {
                        ((NavigationViewModel) navigationViewModel.getValue()).startLifecycleCheck();
                        return;
                    }
                    if (AppState.isCameraOpen) {
                        // With the camera open, both flags are cleared and permission is marked
                        // granted, and no ad is shown.
                        AppState.isCameraOpen = false;
                        AppState.isFirstLaunch = false;
                        AppState.isPermissionGranted = true;
                        ((NavigationViewModel) navigationViewModel.getValue()).startLifecycleCheck();
                        return;
                    }
                    // Cleared before the ad, so a later close click takes the lifecycle-check
                    // path. Example: on first launch with the camera off and adType 2, a rewarded
                    // ad is loaded.
                    AppState.isFirstLaunch = false;
                    int adType = AdConfig2.adType;
                    if (adType != 1) {
                        if (adType != 2) {
                            // Passes the premium-to-home action id together with the cropper
                            // destination and flag 4.
                            DialogHostFragment.navigateTo(this$0, R.id.action_premiumFragment_to_home, R.id.croperFragment, 4);
                            this$0.checkCountry();
                            Toast.makeText(activity, this$0.getString(R.string.thank_for_watching), 0).show();
                        } else {
                            // The second callback is Premium50Callback's action 0 form, which
                            // launches ShowPremiumDelayedToast when invoked.
                            RewardedAds.loadRewardedAd(activity, new DaoAction(12, this$0, activity), new Premium50Callback(this$0, activity), 26);
                        }
                    } else {
                        InterstitialAdManager instance = InterstitialAdManager.INSTANCE;
                        // FeedbackTask kind 15 is the completion, and checkCountry and the toast
                        // run as soon as showInterstitial returns.
                        InterstitialAdManager.showInterstitial(activity, AdConfig2.interstitialAdUnitId, (Function0) new FeedbackTask(this$0, 15));
                        this$0.checkCountry();
                        Toast.makeText(activity, this$0.getString(R.string.thank_for_watching), 0).show();
                    }
                }
                return;
            }
            default: {
                Premium50Fragment this$0 = fragment;
                FragmentActivity activity = this$0.getActivity();
                if (activity != null && activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    if (MainActivity.isNetworkAvailable(mainActivity)) {
                        try {
                            // Failures to launch the browser are swallowed; when offline, a policy
                            // error toast is shown instead.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://sites.example/view/app-policy/home"));
                            this$0.startActivity(intent);
                        } catch (Exception e) {
                        }
                    } else {
                        Toast.makeText(mainActivity, this$0.getString(R.string.msg_policy_error), 0).show();
                    }
                }
                return;
            }
        }
    }
}
