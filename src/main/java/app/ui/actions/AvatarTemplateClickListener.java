/*
 * Click listener whose action depends on kind. Kind 0 reads the fragment's navigation view model
 * and emits a navigation event to the main fragment. Any other kind asks the fragment to select
 * its current template.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import android.view.View;

import com.gardevex.funswap.presentation.ui.fragments.ChooseAvatarTemplateFragment;

import app.generation.NavigationViewModel;

public final class AvatarTemplateClickListener implements View.OnClickListener {
    public final int kind;
    public final ChooseAvatarTemplateFragment fragment;

    public AvatarTemplateClickListener(ChooseAvatarTemplateFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NavigationViewModel.emitNavigationEvent((NavigationViewModel) this.fragment.getNavigationViewModel().getValue(), R.id.mainFragment);
                return;
            // Every kind other than 0 lands here, not just kind 1.
            default:
                this.fragment.selectCurrentTemplate();
                return;
        }
    }
}
