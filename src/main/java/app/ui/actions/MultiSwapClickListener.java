/*
 * Click listener that sets the shared swap mode in AppState to MULTI, then navigates from the
 * multi-swap fragment to the source picker screen. The kind 0 branch and the default branch run
 * the same two steps, so kind does not affect the outcome.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import android.view.View;

import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment;

import app.locale.AppState;
import app.locale.ViewMode;
import app.ui2.DialogHostFragment;

public final class MultiSwapClickListener implements View.OnClickListener {
    public final int kind;
    public final MultiSwapFragment fragment;

    public MultiSwapClickListener(MultiSwapFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MultiSwapFragment multiSwapFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                AppState appState = AppState.instance;
                // The mode is set first, so it is already in AppState when the navigation call
                // runs.
                AppState.setSwapMode(ViewMode.MULTI);
                DialogHostFragment.navigateTo(multiSwapFragment, null, R.id.sourcePickerFragment, 5);
                return;
            }
            default: {
                AppState appState = AppState.instance;
                AppState.setSwapMode(ViewMode.MULTI);
                DialogHostFragment.navigateTo(multiSwapFragment, null, R.id.sourcePickerFragment, 5);
                return;
            }
        }
    }
}
