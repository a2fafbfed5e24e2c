/*
 * Turns an inflated gallery tile into typed view fields. inflate inflates the tile layout and
 * passes the resulting view to bind, which looks each child up by its layout ID and hands them all
 * to the constructor, so both entry points yield the same fields. The bound root must be a
 * ConstraintLayout, because bind casts it, and getRoot returns that same root.
 */
package trialbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardevex.funswap.R;
import com.google.android.material.card.MaterialCardView;

import bindutil.ViewBinder;

/**
 * View binding of item_outstanding_gallary, one tile of the device gallery grid (GalleryAdapter), named as its
 * callers import it; they build it with the merged binding's tag (1).
 */
public final class FreeTrialBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final LinearLayout durationLayout;
    @NonNull public final MaterialCardView cardView;
    /**
     * Bound from R.id.playPauseIc; the field keeps its own spelling, and callers use that
     * spelling.
     */
    @NonNull public final ImageView playPuaseIc;
    @NonNull public final ImageView imageView;
    @NonNull public final TextView durationText;
    @NonNull public final TextView sizeText;

    public FreeTrialBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout durationLayout,
            @NonNull MaterialCardView cardView, @NonNull ImageView playPuaseIc, @NonNull ImageView imageView,
            @NonNull TextView durationText, @NonNull TextView sizeText, int kind) {
        this.rootView = rootView;
        this.durationLayout = durationLayout;
        this.cardView = cardView;
        this.playPuaseIc = playPuaseIc;
        this.imageView = imageView;
        this.durationText = durationText;
        this.sizeText = sizeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FreeTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Handing the inflated view straight to bind keeps a single lookup path for both entry
        // points.
        return bind(inflater.inflate(R.layout.item_outstanding_gallary, parent, attachToParent));
    }

    @NonNull
    public static FreeTrialBinding bind(@NonNull View rootView) {
        // The fields are not named after their IDs: cardView is itemCardView, imageView is
        // tileImage, durationText is videoDuration and sizeText is videoSize. A root that is not a
        // ConstraintLayout fails here with a ClassCastException.
        return new FreeTrialBinding((ConstraintLayout) rootView, ViewBinder.require(rootView, R.id.durationLayout),
                ViewBinder.require(rootView, R.id.itemCardView), ViewBinder.require(rootView, R.id.playPauseIc),
                ViewBinder.require(rootView, R.id.tileImage), ViewBinder.require(rootView, R.id.videoDuration),
                ViewBinder.require(rootView, R.id.videoSize), 1);
    }
}
