/*
 * Inflates fragment_choose_template, or binds a view that is already inflated, and keeps its root
 * and thirteen child views as final fields. bind fetches each child through ViewBinder.require,
 * which throws NullPointerException naming the absent id, so a binding is built only when every
 * view exists. getErrorText exposes noNetText under a second name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.gardevex.funswap.R;

import bindutil.ViewBinder;

/** View binding of fragment_choose_template (ChooseTemplateFragment). */
public final class ChooseTemplateBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, the accessor ViewBinding requires.
     */
    @NonNull private final ConstraintLayout rootView;
    /** Retry (id button). */
    @NonNull public final AppCompatButton primaryButton;
    @NonNull public final ImageView ivBack;
    @NonNull public final ConstraintLayout ivPremium;
    @NonNull public final View ivOverlay;
    @NonNull public final LottieAnimationView lockAnimation;
    @NonNull public final ConstraintLayout noNetLayout;
    @NonNull public final TextView noNetText;
    /**
     * Three separate ShimmerFrameLayout fields with no grouped accessor, so code that toggles the
     * loading placeholders has to touch each one.
     */
    @NonNull public final ShimmerFrameLayout shimmerLayout;
    @NonNull public final ShimmerFrameLayout shimmerLayout2;
    @NonNull public final ShimmerFrameLayout shimmerLayout3;
    @NonNull public final RecyclerView templatesRecyclerView;
    @NonNull public final ImageView whiteStars;
    /** Wi-Fi settings (id wifiButton). */
    @NonNull public final AppCompatButton secondaryButton;

    /**
     * Stores each argument as given, with no checks beyond the annotations. bind is the path that
     * ensures every view was found.
     */
    public ChooseTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton primaryButton,
            @NonNull ImageView ivBack, @NonNull ConstraintLayout ivPremium, @NonNull View ivOverlay,
            @NonNull LottieAnimationView lockAnimation, @NonNull ConstraintLayout noNetLayout, @NonNull TextView noNetText,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ShimmerFrameLayout shimmerLayout2,
            @NonNull ShimmerFrameLayout shimmerLayout3, @NonNull RecyclerView templatesRecyclerView,
            @NonNull ImageView whiteStars, @NonNull AppCompatButton secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.ivBack = ivBack;
        this.ivPremium = ivPremium;
        this.ivOverlay = ivOverlay;
        this.lockAnimation = lockAnimation;
        this.noNetLayout = noNetLayout;
        this.noNetText = noNetText;
        this.shimmerLayout = shimmerLayout;
        this.shimmerLayout2 = shimmerLayout2;
        this.shimmerLayout3 = shimmerLayout3;
        this.templatesRecyclerView = templatesRecyclerView;
        this.whiteStars = whiteStars;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The no-network message, read as errorText by the loading callbacks. */
    @NonNull
    public TextView getErrorText() {
        // Returns the same TextView object as noNetText, so text set through either name shows in
        // the one no-network view.
        return noNetText;
    }

    @NonNull
    public static ChooseTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, the inflated view is the layout's root. When it is true,
        // inflate returns the parent itself, and bind's cast and look-ups then run against that
        // parent.
        return bind(inflater.inflate(R.layout.fragment_choose_template, parent, attachToParent));
    }

    @NonNull
    public static ChooseTemplateBinding bind(@NonNull View rootView) {
        // Arguments follow the constructor's order. Each require result is cast to its parameter's
        // type, so a view of another class under an id throws ClassCastException, while an absent
        // id throws NullPointerException with the resource name.
        return new ChooseTemplateBinding((ConstraintLayout) rootView, ViewBinder.require(rootView, R.id.button), ViewBinder.require(rootView, R.id.ivBack),
                ViewBinder.require(rootView, R.id.ivPremium), ViewBinder.require(rootView, R.id.ivOverlay), ViewBinder.require(rootView, R.id.lockAnimation),
                ViewBinder.require(rootView, R.id.noNetLayout), ViewBinder.require(rootView, R.id.noNetText), ViewBinder.require(rootView, R.id.shimmerLayout),
                ViewBinder.require(rootView, R.id.shimmerLayout2), ViewBinder.require(rootView, R.id.shimmerLayout3),
                ViewBinder.require(rootView, R.id.templatesRecyclerView), ViewBinder.require(rootView, R.id.whiteStars), ViewBinder.require(rootView, R.id.wifiButton));
    }
}
