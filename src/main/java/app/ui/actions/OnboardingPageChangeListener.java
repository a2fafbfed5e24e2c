/*
 * ViewPager2 callback for the onboarding pager. Each page selection hands an OnboardingTextAction
 * for the new page to UiHelpers.invokeSafely. Scroll events record the last page seen in the
 * fragment's position field. When a scroll arrives on the last page while position already points
 * at that page, the fragment finishes onboarding. It does so only if it is still added, still has
 * a binding, and the navigation view model's pending id is the onboarding destination.
 */
package app.ui.actions;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.LayoutOnboardingBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.generation.NavigationViewModel;
import app.locale.UiHelpers;

import com.gardevex.funswap.R;
import com.gardevex.funswap.presentation.ui.fragments.OnboardingFragment;

public final class OnboardingPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final LayoutOnboardingBinding binding;
    public final OnboardingFragment fragment;

    public OnboardingPageChangeListener(LayoutOnboardingBinding layoutBinding, OnboardingFragment onboardingFragment) {
        binding = layoutBinding;
        this.fragment = onboardingFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        int i3;
        // With no adapter the item count is taken as 0 and the method returns early, so an empty
        // pager never finishes onboarding and never updates position.
        RecyclerView.Adapter<?> adapter = ((ViewPager2) binding.pager).getAdapter();
        if (adapter != null) {
            i3 = adapter.getItemCount();
        } else {
            i3 = 0;
        }
        if (i3 == 0) {
            return;
        }
        // Example: with 3 pages the last index is 2; finishing needs position already 2 from an
        // earlier scroll and the current page i equal to 2, so the first scroll that lands on page
        // 2 only records it.
        int i4 = i3 - 1;
        OnboardingFragment onboardingFragment = fragment;
        // Scrolling on the last page ends the onboarding
        if (onboardingFragment.position == i4 && i == i4) {
            if (!onboardingFragment.isAdded()) {
                return;
            }
            if (((NavigationViewModel) onboardingFragment.navigationViewModel.getValue()).getPendingId() != R.id.onboardingFragment || onboardingFragment.binding == null) {
                return;
            }
            if (((NavigationViewModel) onboardingFragment.navigationViewModel.getValue()).getPendingId() == R.id.onboardingFragment) {
                onboardingFragment.finishOnboarding();
            }
        }
        // Stored after the check, so the comparison above uses the page from the previous scroll
        // event; the early returns above skip this update.
        onboardingFragment.position = i;
    }

    @Override
    public final void onPageSelected(int i) {
        UiHelpers.invokeSafely(new OnboardingTextAction(i, binding, fragment));
    }
}
