/*
 * Click handler shared by the free-trial screen's buttons, with the action code fixed at
 * construction. Action 0 routes onward from AppState flags, possibly through an interstitial or
 * rewarded ad. Action 1 runs a fragment step unconditionally, and action 2 runs another only when
 * online. Any other value opens the terms page in a browser.
 */
package app.ui.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import com.gardevex.funswap.R;
import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthFragment;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAds;
import app.avatar.DaoAction;
import app.config.AdConfig2;
import app.generation.NavigationViewModel;
import app.json.SwitchTask;
import app.locale.AppState;
import app.locale.UiHelpers;
import app.ui2.DialogHostFragment;

import kotlin.jvm.functions.Function0;

public final class FreeTrialMonthClickListener implements View.OnClickListener {
    // selects which of the fragment's buttons this listener serves
    public final int action;
    public final FreeTrialMonthFragment fragment;

    public FreeTrialMonthClickListener(FreeTrialMonthFragment freeTrialMonthFragment, int i2) {
        this.action = i2;
        this.fragment = freeTrialMonthFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                FreeTrialMonthFragment this$0 = fragment;
                FragmentActivity activity = this$0.getActivity();
                // getActivity is null once the fragment is detached, and the instanceof test rules
                // out other hosts; in either case the click does nothing.
                if (activity != null && activity instanceof MainActivity) {
                    ViewModelLazy navigationViewModel = this$0.navigationViewModel;
                    // a detected face takes priority; pageIndex 1 enables auto-save and opens the
                    // loading screen, any other index emits the main screen
                    if (AppState.isFaceDetected) {
                        if (AppState.pageIndex == 1) {
                            AppState.isAutoSaveEnabled = true;
                            DialogHostFragment.navigateTo(this$0, null, R.id.loadingFragment, 4);
                        } else {
                            NavigationViewModel.emitNavigationEvent((NavigationViewModel) navigationViewModel.getValue(), R.id.mainFragment);
                        }
                    } else if (AppState.isFirstLaunch && !AppState.isCameraOpen) {
                        // Cleared before any ad is shown, so a second click falls to the
                        // lifecycle-check branch instead of repeating the ad flow.
                        AppState.isFirstLaunch = false;
                        // adType picks the route: 1 shows an interstitial and 2 loads a rewarded
                        // ad. Any other value, for example 0, opens the cropper directly with a
                        // thank-you toast.
                        int adType = AdConfig2.adType;
                        if (adType != 1) {
                            if (adType != 2) {
                                DialogHostFragment.navigateTo(this$0, null, R.id.croperFragment, 4);
                                this$0.applyLocaleIfNeeded();
                                Toast.makeText(activity, this$0.getString(R.string.thank_for_watching), 0).show();
                            } else {
                                // Hands RewardedAds two callbacks, DaoAction kind 9 and SwitchTask
                                // kind 18, both capturing the fragment and activity.
                                RewardedAds.loadRewardedAd(activity, new DaoAction(9, this$0, activity), new SwitchTask(18, this$0, activity), 26);
                            }
                        } else {
                            InterstitialAdManager instance = InterstitialAdManager.INSTANCE;
                            // FreeTrialClickAction2 kind 4 goes to the ad manager as the
                            // completion, while the toast below is issued as soon as
                            // showInterstitial returns.
                            InterstitialAdManager.showInterstitial(activity, AdConfig2.interstitialAdUnitId, new FreeTrialClickAction2(this$0, 4));
                            Toast.makeText(activity, this$0.getString(R.string.thank_for_watching), 0).show();
                        }
                    } else {
                        // With neither a face nor a first launch with the camera off, the camera
                        // flag is reset and the navigation model starts its lifecycle check.
                        AppState.isCameraOpen = false;
                        ((NavigationViewModel) navigationViewModel.getValue()).startLifecycleCheck();
                    }
                }
                return;
            }
            case 1: {
                FreeTrialMonthFragment this$0 = fragment;
                // Runs FreeTrialClickAction2 kind 3 through invokeSafely, with no activity or
                // network check.
                UiHelpers.invokeSafely((Function0) (new FreeTrialClickAction2(this$0, 3)));
                return;
            }
            case 2: {
                FreeTrialMonthFragment this$0 = fragment;
                FragmentActivity activity = this$0.getActivity();
                if (activity != null && activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    // When offline, kind 1 is skipped and a short toast reports the policy error
                    // instead.
                    if (MainActivity.isNetworkAvailable(mainActivity)) {
                        UiHelpers.invokeSafely((Function0) (new FreeTrialClickAction2(this$0, 1)));
                    } else {
                        Toast.makeText(mainActivity, this$0.getString(R.string.msg_policy_error), 0).show();
                    }
                }
                return;
            }
            default: {
                FreeTrialMonthFragment this$0 = fragment;
                FragmentActivity activity = this$0.getActivity();
                if (activity != null && activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    if (MainActivity.isNetworkAvailable(mainActivity)) {
                        try {
                            // A failure to launch the browser, such as no app handling the VIEW
                            // intent, is swallowed and the click does nothing.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://sites.example/view/app-terms/home"));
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
