/*
 * Click handler for the video swap screen: for every action code it sets the swap mode to VIDEO
 * and navigates to the video cropper with flag 5.
 */
package app.ui.actions;

import android.view.View;

import com.gardevex.funswap.R;
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment;

import app.locale.AppState;
import app.locale.ViewMode;
import app.ui2.DialogHostFragment;

public final class VideoSwapClickListener implements View.OnClickListener {
    // selects which of the fragment's buttons this listener serves
    public final int action;
    public final VideoSwapFragment fragment;

    /**
     * The action code is stored but does not change the outcome, since case 0 and the default run
     * the same steps.
     */
    public VideoSwapClickListener(VideoSwapFragment videoSwapFragment, int i2) {
        this.action = i2;
        this.fragment = videoSwapFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                VideoSwapFragment this$0 = fragment;
                AppState instance = AppState.INSTANCE;
                // The mode is set before navigating, so it is already VIDEO when the cropper
                // opens.
                AppState.setSwapMode(ViewMode.VIDEO);
                DialogHostFragment.navigateTo(this$0, null, R.id.videoCroperFragment, 5);
                return;
            }
            default: {
                VideoSwapFragment this$0 = fragment;
                AppState instance = AppState.INSTANCE;
                AppState.setSwapMode(ViewMode.VIDEO);
                DialogHostFragment.navigateTo(this$0, null, R.id.videoCroperFragment, 5);
                return;
            }
        }
    }
}
