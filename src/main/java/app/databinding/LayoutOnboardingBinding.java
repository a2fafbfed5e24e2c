/*
 * Holds the onboarding screen's views: a pager with its dots indicator, a title, text buttons, two
 * plain views and a nested native-ad binding. Unlike the inflating bindings, it has no inflate or
 * bind. Its public constructor stores views that its caller has already found, so this class
 * checks no ids and no nulls. The two getters return the pager and the next button under other
 * names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import ads.nativead.NativeAdBinding;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/** View binding of layout/layout_onboarding; OnboardingFragment looks the views up and builds it ([kind] is the tag its call passes). */
public final class LayoutOnboardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout nextButtonLayout;

    @NonNull
    public final DotsIndicator indicator;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View upperView;

    @NonNull
    public final View lowerView;

    /**
     * A nested binding, so the ad's inner views are reached through it rather than through this
     * class.
     */
    @NonNull
    public final NativeAdBinding adContainer;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final TextView skipButton;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Each argument is stored exactly as given, with no lookup and no check. The caller must pass
     * views from the same inflated layout for getRoot and the fields to describe one screen.
     */
    public LayoutOnboardingBinding(ConstraintLayout rootView, @NonNull ConstraintLayout nextButtonLayout, @NonNull DotsIndicator indicator, @NonNull TextView titleText, @NonNull View upperView, @NonNull View lowerView, @NonNull NativeAdBinding adContainer, @NonNull TextView nextButton, @NonNull TextView skipButton, @NonNull TextView backButton, @NonNull ViewPager2 pager, int kind) {
        this.rootView = rootView;
        this.nextButtonLayout = nextButtonLayout;
        this.indicator = indicator;
        this.titleText = titleText;
        this.upperView = upperView;
        this.lowerView = lowerView;
        this.adContainer = adContainer;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.backButton = backButton;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same instance as the public pager field.
     */
    @NonNull
    public ViewPager2 getPagerView() {
        return pager;
    }

    /** The page's label: the next button, whose last-page text is the "completed" one the fragment checks. */
    @NonNull
    public TextView getPageTextView() {
        return nextButton;
    }
}
