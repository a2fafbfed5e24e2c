/*
 * Inflates layout_category_bar, or wraps a copy that is already inflated, and finds its back, save
 * and share buttons and its category title by id. It keeps them in final fields. Because the
 * constructor is private, instances come only from bind, which inflate calls once inflation is
 * done.
 */
package ads.nativead;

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

/** View binding of layout_category_bar, the top bar of SeeMoreFragment. */
public final class ButtonBarBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView backButton;
    @NonNull public final ImageView btnSave;
    @NonNull public final ImageView btnShare;
    @NonNull public final TextView categoryName;

    /**
     * Private so that every instance is made through bind and so holds all four views.
     */
    private ButtonBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull ImageView btnSave,
            @NonNull ImageView btnShare, @NonNull TextView categoryName) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.categoryName = categoryName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes whatever view inflate returns straight to bind, so the id lookups run against
        // that view.
        return bind(inflater.inflate(R.layout.layout_category_bar, parent, attachToParent));
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        // The cast requires the root to be a ConstraintLayout and throws ClassCastException
        // otherwise; the four children are looked up by id through ViewBinder.require, in
        // constructor order.
        return new ButtonBarBinding((ConstraintLayout) rootView, ViewBinder.require(rootView, R.id.backButton),
                ViewBinder.require(rootView, R.id.btnSave), ViewBinder.require(rootView, R.id.btnShare),
                ViewBinder.require(rootView, R.id.categoryName));
    }
}
