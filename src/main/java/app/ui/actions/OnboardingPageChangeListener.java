package app.ui.actions;

import androidx.viewpager2.widget.ViewPager2;

import ads.nativead.LayoutBinding;

import app.generation.NavigationViewModel;
import app.locale.UiHelpers;

import com.gardevex.funswap.R;
import com.gardevex.funswap.presentation.ui.fragments.OnboardingFragment;

/**
 * Page callbacks for the onboarding pager. a ignores state changes, b may finish onboarding from
 * the last page, and c updates page text for the selected page.
 */
public final class OnboardingPageChangeListener extends s2.h_2 {

    public final LayoutBinding binding;
    public final OnboardingFragment fragment;

    public OnboardingPageChangeListener(LayoutBinding layoutBinding, OnboardingFragment onboardingFragment) {
        binding = layoutBinding;
        this.fragment = onboardingFragment;
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void b(int i, float f, int i2) {
        int i3;
        androidx.recyclerview.widget.K_2 adapter = ((ViewPager2) binding.viewPager).getAdapter();
        if (adapter != null) {
            i3 = adapter.getItemCount();
        } else {
            i3 = 0;
        }
        // A missing adapter or an empty list counts as zero pages and returns without updating
        // position.
        if (i3 == 0) {
            return;
        }
        int i4 = i3 - 1;
        OnboardingFragment onboardingFragment = fragment;
        // Scrolling on the last page ends the onboarding
        if (onboardingFragment.position == i4 && i == i4) {
            if (!onboardingFragment.v()) {
                return;
            }
            if (((NavigationViewModel) onboardingFragment.navigationViewModel.getValue()).id != R.id.onboardingFragment || onboardingFragment.I == null) {
                return;
            }
            if (((NavigationViewModel) onboardingFragment.navigationViewModel.getValue()).id == R.id.onboardingFragment) {
                onboardingFragment.finishOnboarding();
            }
        }
        onboardingFragment.position = i;
    }

    @Override
    public final void c(int i) {
        UiHelpers.invokeSafely(new OnboardingTextAction(i, binding, fragment));
    }
}
