/*
 * Holds one home card's views: the card, its labels, a still image, a video player and a
 * before/after slider. There is no inflate or bind. The public constructor only stores views its
 * caller has already found, so nothing here checks ids or nulls beyond the annotations, and
 * nothing resets the player or slider.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.gardevex.funswap.presentation.ui.beforeafterslider.BeforeAfterSlider;

/** View binding of layout/onboarding, one home card; BeforeAfterAdapter looks the views up and builds it. */
public final class OnboardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView category;

    @NonNull
    public final ImageView image;

    @NonNull
    public final VideoView player;

    @NonNull
    public final BeforeAfterSlider slider;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    /**
     * Stores each reference as passed. The binding is only consistent if every view comes from the
     * same card layout whose root is rootView.
     */
    public OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card, @NonNull TextView category,
            @NonNull ImageView image, @NonNull VideoView player, @NonNull BeforeAfterSlider slider,
            @NonNull TextView subTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.card = card;
        this.category = category;
        this.image = image;
        this.player = player;
        this.slider = slider;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
