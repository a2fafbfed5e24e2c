/*
 * Click listener for the see-more screen whose behaviour is fixed by the type given at
 * construction. Type 0 moves on from the screen, type 1 reloads templates on the fragment, and any
 * other value hands SeeMoreFragmentAction variant 1 to UiHelpers.invokeSafely.
 */
package app.ui.actions;

import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.generation.NavigationViewModel;
import app.locale.AppState;
import app.locale.UiHelpers;

import com.gardevex.funswap.R;
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

public final class SeeMoreClickListener implements View.OnClickListener {

    public final int type;
    public final SeeMoreFragment fragment;

    public SeeMoreClickListener(SeeMoreFragment seeMoreFragment, int i) {
        this.type = i;
        this.fragment = seeMoreFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SeeMoreFragment seeMoreFragment = this.fragment;
                NavDestination currentDestination = NavHostFragment.findNavController(seeMoreFragment).getCurrentDestination();
                // Acts only while the nav controller's current destination is the see-more
                // fragment, so a tap after the destination has changed does nothing.
                if (currentDestination != null && currentDestination.getId() == R.id.seeMoreFragment) {
                    // With AppState.isAdShown set, a navigation event to the create destination
                    // goes out through the categories view model; otherwise openNextScreen picks
                    // the next step.
                    if (AppState.isAdShown) {
                        NavigationViewModel.emitNavigationEvent((NavigationViewModel) seeMoreFragment.categoriesViewModel.getValue(), R.id.createFragment);
                    } else {
                        seeMoreFragment.openNextScreen();
                    }
                }
                break;
            case 1:
                this.fragment.loadTemplates();
                break;
            default:
                UiHelpers.invokeSafely(new SeeMoreFragmentAction(this.fragment, 1));
                break;
        }
    }
}
