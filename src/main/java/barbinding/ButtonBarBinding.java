/*
 * Binds one template cell. inflate creates the cell detached and adds it to the parent only when
 * asked to and when a parent exists. bind then pulls the five child views out of the cell by id
 * through ViewBinder.require. The root must be a ConstraintLayout, or the cast in bind fails.
 */
package barbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardevex.funswap.R;

import bindutil.ViewBinder;

/** View binding of items_home_face_swap, one template cell of a ChooseTemplateFragment category row. */
public final class ButtonBarBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final FrameLayout container;
    @NonNull public final ImageView backdropImage;
    @NonNull public final TextView premiumLabel;
    @NonNull public final ImageView thumbnailImage;
    @NonNull public final ImageView videoIc;

    public ButtonBarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull ImageView backdropImage,
            @NonNull TextView premiumLabel, @NonNull ImageView thumbnailImage, @NonNull ImageView videoIc) {
        this.rootView = rootView;
        this.container = container;
        this.backdropImage = backdropImage;
        this.premiumLabel = premiumLabel;
        this.thumbnailImage = thumbnailImage;
        this.videoIc = videoIc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and calling addView afterwards means bind gets the
        // cell root itself. When attachToParent is true but parent is null, the cell stays
        // detached.
        View root = inflater.inflate(R.layout.items_home_face_swap, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        // Ids and fields differ in name: backdropContainer fills container, and templateThumb
        // fills thumbnailImage. Arguments follow the constructor's order.
        return new ButtonBarBinding((ConstraintLayout) rootView, ViewBinder.require(rootView, R.id.backdropContainer),
                ViewBinder.require(rootView, R.id.backdropImage), ViewBinder.require(rootView, R.id.premiumLabel),
                ViewBinder.require(rootView, R.id.templateThumb), ViewBinder.require(rootView, R.id.videoIc));
    }
}
