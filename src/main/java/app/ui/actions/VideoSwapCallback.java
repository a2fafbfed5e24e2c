/*
 * Callback for the video swap screen whose mode selects the action. Mode 0 gates a template swap.
 * It proceeds when the first value of AppPreferences.checkFaceSwapLimit is true or premium is
 * active, logging session events and starting the swap. Otherwise it shows a try-again toast and
 * resets the UI. Any other mode binds the fragment to the host MainActivity.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ads.PremiumState;
import app.locale.AppConstants;
import app.locale.AppPreferences;
import app.locale.AppState;
import config.AdConfig;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoSwapCallback implements Function0 {
    public final int mode;
    public final FragmentActivity activity;
    public final VideoSwapFragment fragment;

    public VideoSwapCallback(FragmentActivity activity, VideoSwapFragment fragment, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        VideoSwapFragment fragment = this.fragment;
        FragmentActivity host = this.activity;
        switch (this.mode) {
            case 0:
                Object config = AppPreferences.appScope;
                // component1 of the limit check is read as a Boolean, and the swap is refused only
                // when it is false and PremiumState is not active.
                if (!(Boolean) AppPreferences.checkFaceSwapLimit(host, AdConfig.getVideoSwapTemplate(), false).component1() && !PremiumState.isActive()) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null && activity instanceof MainActivity) {
                        Toast.makeText(activity, fragment.getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
                    }
                    fragment.resetUi();
                } else {
                    String templateName = AppState.templateName;
                    // With templateName "x" the events logged are "swap_from_x_temp" then
                    // "swap_from_template"; when it is null only the second is logged.
                    if (templateName != null) {
                        ((MainActivity) host).logSessionEvent("swap_from_" + templateName + "_temp");
                    }
                    ((MainActivity) host).logSessionEvent("swap_from_template");
                    // Exceptions from starting the swap are caught and logged under the tag
                    // "checkTAG", so the callback still returns Unit.
                    try {
                        fragment.startTemplateSwap(AppConstants.selectedTemplate, fragment.selectedFace);
                    } catch (Exception e) {
                        Log.i("checkTAG", "catch: " + e);
                    }
                }
                return Unit.INSTANCE;
            default:
                ((MainActivity) host).bindHostFragment(fragment);
                return Unit.INSTANCE;
        }
    }
}
