/*
 * Callback for an upload bottom sheet whose behavior is picked by the constructor that built it.
 * Mode 0 closes the sheet and resets the fragment's UI. Mode 1 first hooks a UiStateObserver to
 * the view model's images LiveData when AppState.isSubscribed is set. Then, if the fragment sits
 * in a MainActivity, it either calls the interstitial manager with an InterstitialAction and a
 * SwitchCallback when AppState.isPremium is set, or shows a short please-wait toast. Both modes
 * return Unit.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ads.InterstitialAdManager;
import app.ui.callbacks.SwitchCallback;
import app.locale.AppState;
import config.AdConfig;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UploadTabCallback implements Function0 {
    public final int mode;
    public final BottomSheetDialog dialog;
    public final UploadTabFragment fragment;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                this.fragment.resetUi();
                return Unit.INSTANCE;
            default:
                UploadTabFragment uploadTabFragment = this.fragment;
                if (AppState.isSubscribed) {
                    UiStateObserver uploadButtonVisibilityObserver = new UiStateObserver(uploadTabFragment, 2);
                    // The observer is stored as the fragment's images listener before it starts
                    // observing. Observing uses the view lifecycle owner, so LiveData drops it
                    // when the fragment's view is destroyed.
                    uploadTabFragment.setImagesListener(uploadButtonVisibilityObserver);
                    uploadTabFragment.getUploadViewModel().getImages().observe(uploadTabFragment.getViewLifecycleOwner(), uploadButtonVisibilityObserver);
                }
                FragmentActivity activity = uploadTabFragment.getActivity();
                // getActivity returns null once the fragment is detached, and then neither the ad
                // call nor the toast happens.
                if (activity != null && (activity instanceof MainActivity)) {
                    if (AppState.isPremium) {
                        InterstitialAdManager.INSTANCE.showAndLoadInterstitial(activity, AdConfig.getUploadTabInterstitial(), new InterstitialAction(6), (Function0) new SwitchCallback(this.dialog, uploadTabFragment, activity, 13));
                    } else {
                        Toast.makeText(activity, uploadTabFragment.getString(R.string.please_wait_upload), Toast.LENGTH_SHORT).show();
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order picks the mode: (dialog, fragment) gives mode 0 and (fragment, dialog) gives
     * mode 1.
     */
    public UploadTabCallback(BottomSheetDialog bottomSheetDialog, UploadTabFragment uploadTabFragment) {
        this.mode = 0;
        this.dialog = bottomSheetDialog;
        this.fragment = uploadTabFragment;
    }

    public UploadTabCallback(UploadTabFragment uploadTabFragment, BottomSheetDialog bottomSheetDialog) {
        this.mode = 1;
        this.fragment = uploadTabFragment;
        this.dialog = bottomSheetDialog;
    }

}
