/*
 * Click handler for the free-trial screen whose behaviour is picked by the variant given at
 * construction. Variant 0 logs a weekly-premium purchase event keyed by the current screen tag,
 * then runs FreeTrialActions variant 2. Variants 1 and 2 log a dismissal event and choose where to
 * go next from shared static AppState flags. Variant 3 and every other value run a
 * FreeTrialActions step only when the network is up. Every logging call is made only when the
 * fragment's host is a MainActivity, and clicks that clear the AppState flags change what later
 * clicks do.
 */
package app.ui.actions;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.R;
import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialFragment;
import com.gardevex.funswap.presentation.ui.fragments.PremiumFragment;

import app.generation.NavigationViewModel;
import app.locale.AppState;
import app.locale.UiHelpers;
import app.ui2.DialogHostFragment;

public final class FreeTrialClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, 2 and 3 have their own cases, and any other value,
     * including negatives, takes the default case.
     */
    public final int variant;
    public final FreeTrialFragment fragment;

    public FreeTrialClickListener(FreeTrialFragment freeTrialFragment, int i) {
        this.variant = i;
        this.fragment = freeTrialFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                FreeTrialFragment freeTrialFragment = this.fragment;
                FragmentActivity activity = freeTrialFragment.getActivity();
                if (activity != null && (activity instanceof MainActivity)) {
                    String screenTag = PremiumFragment.screenTag;
                    // A Java switch on a String calls hashCode on it, so screenTag must be
                    // non-null here. Any tag not listed falls to the splash event, and
                    // swap_result_screen and swapping_screen log the same event name.
                    switch (screenTag) {
                        case "home":
                            ((MainActivity) activity).logSessionEvent("buy_weekly_prem_home");
                            break;
                        case "swap_result_screen":
                            ((MainActivity) activity).logSessionEvent("buy_weekly_prem_swapping_screen");
                            break;
                        case "settings":
                            ((MainActivity) activity).logSessionEvent("buy_weekly_prem_settings");
                            break;
                        case "swapping_screen":
                            ((MainActivity) activity).logSessionEvent("buy_weekly_prem_swapping_screen");
                            break;
                        default:
                            ((MainActivity) activity).logSessionEvent("buy_weekly_prem_splash");
                            break;
                    }
                }
                // Runs whether or not the host is a MainActivity, so the purchase step starts even
                // when nothing was logged.
                UiHelpers.invokeSafely(new FreeTrialActions(freeTrialFragment, 2));
                return;
            }
            case 1: {
                FreeTrialFragment freeTrialFragment = this.fragment;
                FragmentActivity activity = freeTrialFragment.getActivity();
                // When the host is missing or is not a MainActivity, this variant does nothing at
                // all, unlike variant 2.
                if (activity != null && (activity instanceof MainActivity)) {
                    ((MainActivity) activity).logSessionEvent("try_limited_pressed");
                    // After the splash (isFaceDetected), the first open (page 1) goes on to the
                    // languages step with auto-save on, and later opens emit the main screen. Both
                    // flags are then cleared, so a later click falls back to navigateBack.
                    if (AppState.isFaceDetected) {
                        // pageIndex is compared with 1 exactly, so any other value, including 0,
                        // takes the main-screen navigation event.
                        if (AppState.pageIndex == 1) {
                            AppState.isAutoSaveEnabled = true;
                            DialogHostFragment.navigateTo(freeTrialFragment, null, R.id.languagesFragment, 4);
                        } else {
                            NavigationViewModel.emitNavigationEvent(freeTrialFragment.getViewModel(), R.id.mainFragment);
                        }
                        AppState.isRefreshing = false;
                        AppState.isFaceDetected = false;
                        return;
                    }
                    freeTrialFragment.getViewModel().navigateBack();
                    return;
                }
                return;
            }
            case 2: {
                FreeTrialFragment freeTrialFragment = this.fragment;
                FragmentActivity activity = freeTrialFragment.getActivity();
                // Only the log depends on the host type here; the navigation below runs even
                // without a MainActivity host, unlike variant 1.
                if (activity != null && (activity instanceof MainActivity)) {
                    ((MainActivity) activity).logSessionEvent("cross_button_pressed");
                }
                // Mirrors the variant 1 decision. isRefreshing and isFaceDetected are reset only
                // on this path, never on the navigateBack path.
                if (AppState.isFaceDetected) {
                    if (AppState.pageIndex == 1) {
                        AppState.isAutoSaveEnabled = true;
                        DialogHostFragment.navigateTo(freeTrialFragment, null, R.id.languagesFragment, 4);
                    } else {
                        NavigationViewModel.emitNavigationEvent(freeTrialFragment.getViewModel(), R.id.mainFragment);
                    }
                    AppState.isRefreshing = false;
                    AppState.isFaceDetected = false;
                    return;
                }
                freeTrialFragment.getViewModel().navigateBack();
                return;
            }
            case 3: {
                FreeTrialFragment freeTrialFragment = this.fragment;
                FragmentActivity activity = freeTrialFragment.getActivity();
                // A missing host or one that is not a MainActivity ends the click silently, with
                // no toast.
                if (activity == null || !(activity instanceof MainActivity)) {
                    return;
                }
                // With a connection, FreeTrialActions variant 5 runs. Without one, a toast with
                // duration 0 (Toast.LENGTH_SHORT) asks the user to check the connection.
                if (MainActivity.isNetworkAvailable(activity)) {
                    UiHelpers.invokeSafely(new FreeTrialActions(freeTrialFragment, 5));
                } else {
                    Toast.makeText(activity, freeTrialFragment.getString(R.string.please_check_internet_connection), 0).show();
                }
                return;
            }
            // Reached for every variant other than 0 to 3. It uses the same network gate as
            // variant 3 but runs FreeTrialActions variant 3.
            default: {
                FreeTrialFragment freeTrialFragment = this.fragment;
                FragmentActivity activity = freeTrialFragment.getActivity();
                if (activity == null || !(activity instanceof MainActivity)) {
                    return;
                }
                if (MainActivity.isNetworkAvailable(activity)) {
                    UiHelpers.invokeSafely(new FreeTrialActions(freeTrialFragment, 3));
                } else {
                    Toast.makeText(activity, freeTrialFragment.getString(R.string.please_check_internet_connection), 0).show();
                }
                return;
            }
        }
    }
}
