/*
 * Handles clicks on the free-trial screen, with kind choosing the action. Kind 0 runs the
 * close-or-continue flow, which is driven by flags in AppState and by AdConfig2.AD_MODE. Kind 1
 * hands FreeTrialClickAction kind 2 to UiHelpers.invokeSafely. Kind 2 and every higher kind open a
 * web page through an external VIEW intent, but only when MainActivity reports a network
 * connection. The branches that use the activity do nothing when the fragment has no activity or
 * its activity is not a MainActivity.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthHalloweenFragment;

import androidx.navigation.fragment.NavHostFragment;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAds;
import app.locale.AppState;
import app.locale.UiHelpers;
import app.ui2.DialogHostFragment;

import app.config.AdConfig2;

import app.generation.NavigationViewModel;

public final class HalloweenTrialClickListener implements View.OnClickListener {
    public final int kind;
    public final FreeTrialMonthHalloweenFragment fragment;

    public HalloweenTrialClickListener(FreeTrialMonthHalloweenFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FreeTrialMonthHalloweenFragment fragment = this.fragment;
        switch (this.kind) {
            // The checks run in this order: a face was detected; otherwise it is the first launch
            // with the camera not open; otherwise the screen pops back.
            case 0: {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null && activity instanceof MainActivity) {
                    // When a face has been detected, pageIndex 1 turns on auto-save and opens the
                    // languages screen. Any other page index returns to the main fragment.
                    if (AppState.isFaceDetected) {
                        if (AppState.pageIndex == 1) {
                            AppState.isAutoSaveEnabled = true;
                            DialogHostFragment.navigateTo(fragment, null, R.id.languagesFragment, 4);
                        } else {
                            NavigationViewModel.emitNavigationEvent((NavigationViewModel) fragment.navigationViewModel.getValue(), R.id.mainFragment);
                        }
                    } else if (AppState.isFirstLaunch && !AppState.isCameraOpen) {
                        AppState.isFirstLaunch = false;
                        // AD_MODE 1 shows an interstitial, AD_MODE 2 loads a rewarded ad, and any
                        // other value goes straight to the saved-image screen with the
                        // saved-in-gallery toast.
                        int adMode = AdConfig2.AD_MODE;
                        if (adMode != 1) {
                            if (adMode != 2) {
                                DialogHostFragment.navigateTo(fragment, null, R.id.savedImageFragment, 4);
                                fragment.applyLocaleIfNeeded();
                                Toast.makeText(activity, fragment.getString(R.string.saved_in_gallery), 0).show();
                            } else {
                                // HalloweenTrialCallback kind 1 and FreeTrialClickAction kind 1
                                // are given to the rewarded-ad loader. This path shows no toast.
                                RewardedAds.loadRewardedAd(activity, new HalloweenTrialCallback(fragment, 1), new FreeTrialClickAction(fragment, 1), 26);
                            }
                        } else {
                            InterstitialAdManager adManager = InterstitialAdManager.INSTANCE;
                            // FreeTrialClickAction kind 0 is the interstitial's callback. The
                            // toast follows the showInterstitial call directly in this method.
                            InterstitialAdManager.showInterstitial(activity, AdConfig2.getINTERSTITIAL_ID(), new FreeTrialClickAction(fragment, 0));
                            Toast.makeText(activity, fragment.getString(R.string.saved_in_gallery), 0).show();
                        }
                    } else {
                        // No face was detected and this is not a qualifying first launch, so the
                        // camera flag is cleared and the navigation back stack is popped.
                        AppState.isCameraOpen = false;
                        NavHostFragment.findNavController(fragment).popBackStack();
                    }
                }
                return;
            }
            case 1:
                UiHelpers.invokeSafely(new FreeTrialClickAction(fragment, 2));
                return;
            case 2: {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null && activity instanceof MainActivity) {
                    if (MainActivity.isNetworkAvailable(activity)) {
                        // Any exception from startActivity, such as no app handling the VIEW
                        // intent, is swallowed, so the click then does nothing.
                        try {
                            fragment.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://policy.example/privacy")));
                        } catch (Exception exception) {
                        }
                    } else {
                        Toast.makeText(activity, fragment.getString(R.string.please_check_internet_connection), 0).show();
                    }
                }
                return;
            }
            // Works like kind 2 but opens the terms page. It also handles every kind above 2.
            default: {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null && activity instanceof MainActivity) {
                    if (MainActivity.isNetworkAvailable(activity)) {
                        try {
                            fragment.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://policy.example/terms")));
                        } catch (Exception exception) {
                        }
                    } else {
                        Toast.makeText(activity, fragment.getString(R.string.please_check_internet_connection), 0).show();
                    }
                }
                return;
            }
        }
    }
}
