/*
 * Wraps an inflated template cell. inflate builds the view from its layout and hands it to bind,
 * which casts the root and looks up the premium label, photo view and video icon through
 * ViewBinder.require before the constructor stores them. The constructor is public and accepts any
 * kind, while bind always passes 3.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardevex.funswap.R;

import bindutil.ViewBinder;

/**
 * View binding of template_item_layout (TemplateAdapter), in the merged binding's form its callers use: a kind and
 * the fields b (root), c (premiumLabel), d (idPhotoView), e (videoIc).
 */
public final class TemplateItemLayoutBinding implements ViewBinding {
    /**
     * Stored as given and never read within this class.
     */
    public final int kind;
    @NonNull public final ConstraintLayout b;
    @NonNull public final TextView c;
    @NonNull public final ImageView d;
    @NonNull public final ImageView e;

    public TemplateItemLayoutBinding(int kind, @NonNull ConstraintLayout b, @NonNull TextView c, @NonNull ImageView d,
            @NonNull ImageView e) {
        this.kind = kind;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return b;
    }

    @NonNull
    public static TemplateItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and a parent is given, LayoutInflater.inflate returns the
        // parent instead of the inflated layout, so bind would receive the parent.
        return bind(inflater.inflate(R.layout.template_item_layout, parent, attachToParent));
    }

    @NonNull
    public static TemplateItemLayoutBinding bind(@NonNull View rootView) {
        // The root cast fails with ClassCastException if the layout's root is not a
        // ConstraintLayout.
        return new TemplateItemLayoutBinding(3, (ConstraintLayout) rootView, ViewBinder.require(rootView, R.id.premiumLabel),
                ViewBinder.require(rootView, R.id.idPhotoView), ViewBinder.require(rootView, R.id.videoIc));
    }
}
