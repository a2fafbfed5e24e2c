/*
 * Holds the views of a picker screen. inflate inflates the layout and passes the root to bind,
 * which looks up eleven child views through ViewBinder.require and passes them, with the cast
 * root, to the public constructor. The constructor stores them and does one lookup of its own, for
 * titleText, from the root it is given. This means a binding built directly, without bind, still
 * gets its title. The four extra getters return views already stored, so each is the same object
 * as its field.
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
import com.gardevex.funswap.R;

import bindutil.ViewBinder;

/**
 * View binding of fragment_source_picker (SourcePickerFragment, which imports it under this name). The title is
 * looked up from the root; the premium badge (contentLayout, its animation and its stars) is also read as
 * ivPremium, lockAnimation and whiteStars, and the gallery list as recyclerView.
 */
public final class VideoResultBinding implements ViewBinding {
    /**
     * Private, so the root is reachable only through getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final RecyclerView allItemsRecyclerView;
    @NonNull public final ConstraintLayout allowAccessLayout;
    @NonNull public final TextView settingsText;
    @NonNull public final AppCompatButton btnAllowAccess;
    @NonNull public final ImageView cameraIcon;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final View divider;
    @NonNull public final LottieAnimationView lottieAnimationView;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView urlText;
    @NonNull public final ImageView backButton;
    /**
     * Not a constructor parameter; it is set inside the constructor from rootView, after the other
     * fields.
     */
    @NonNull public final TextView titleText;

    public VideoResultBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView allItemsRecyclerView,
            @NonNull ConstraintLayout allowAccessLayout, @NonNull TextView settingsText, @NonNull AppCompatButton btnAllowAccess,
            @NonNull ImageView cameraIcon, @NonNull ConstraintLayout contentLayout, @NonNull View divider,
            @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView subtitleText, @NonNull TextView urlText,
            @NonNull ImageView backButton) {
        this.rootView = rootView;
        this.allItemsRecyclerView = allItemsRecyclerView;
        this.allowAccessLayout = allowAccessLayout;
        this.settingsText = settingsText;
        this.btnAllowAccess = btnAllowAccess;
        this.cameraIcon = cameraIcon;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.lottieAnimationView = lottieAnimationView;
        this.subtitleText = subtitleText;
        this.urlText = urlText;
        this.backButton = backButton;
        // The lookup uses the constructor's rootView argument, so the title is searched under
        // whatever root the caller passes, even one assembled by hand.
        this.titleText = ViewBinder.require(rootView, R.id.titleText);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        // Returns the stored allItemsRecyclerView, not a second lookup.
        return allItemsRecyclerView;
    }

    @NonNull
    public ConstraintLayout getIvPremium() {
        // Returns contentLayout itself, so a change made through either name affects one and the
        // same layout.
        return contentLayout;
    }

    @NonNull
    public LottieAnimationView getLockAnimation() {
        return lottieAnimationView;
    }

    @NonNull
    public ImageView getWhiteStars() {
        // The stars image is the stored cameraIcon view, not a separate one.
        return cameraIcon;
    }

    @NonNull
    public static VideoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a parent given, inflate returns the parent, and bind would
        // then cast and search the parent instead of the inflated layout.
        return bind(inflater.inflate(R.layout.fragment_source_picker, parent, attachToParent));
    }

    @NonNull
    public static VideoResultBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so the root cast runs before any child lookup; a
        // root that is not a ConstraintLayout fails with ClassCastException before any view is
        // searched.
        return new VideoResultBinding((ConstraintLayout) rootView, ViewBinder.require(rootView, R.id.allItemsRecyclerView),
                ViewBinder.require(rootView, R.id.allowAccessLayout), ViewBinder.require(rootView, R.id.settingsText),
                ViewBinder.require(rootView, R.id.btnAllowAccess), ViewBinder.require(rootView, R.id.cameraIcon),
                ViewBinder.require(rootView, R.id.contentLayout), ViewBinder.require(rootView, R.id.divider),
                ViewBinder.require(rootView, R.id.lottieAnimationView), ViewBinder.require(rootView, R.id.subtitleText),
                ViewBinder.require(rootView, R.id.urlText), ViewBinder.require(rootView, R.id.backButton));
    }
}
