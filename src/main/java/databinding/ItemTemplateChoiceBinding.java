/*
 * Binds one template-category row: the root, an items recycler, a see-all text and a title text.
 * inflate hands its result to bind, which resolves the three child ids through ViewBinder.require
 * and always sets kind to 3.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardevex.funswap.R;

import bindutil.ViewBinder;

/**
 * View binding of item_template_choice (TemplateCategoryAdapter), in the merged binding's form its callers use:
 * a kind and the fields b (root), c (itemsRecyclerView), d (seeAllText), e (titleText).
 */
public final class ItemTemplateChoiceBinding implements ViewBinding {
    /**
     * bind always sets this to 3; a binding built directly with the public constructor carries
     * whatever kind its caller passes.
     */
    public final int kind;
    @NonNull public final ConstraintLayout b;
    @NonNull public final RecyclerView c;
    @NonNull public final TextView d;
    @NonNull public final TextView e;

    public ItemTemplateChoiceBinding(int kind, @NonNull ConstraintLayout b, @NonNull RecyclerView c, @NonNull TextView d,
            @NonNull TextView e) {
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
    public static ItemTemplateChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns parent, and bind casts that view to
        // ConstraintLayout as the row root.
        return bind(inflater.inflate(R.layout.item_template_choice, parent, attachToParent));
    }

    @NonNull
    public static ItemTemplateChoiceBinding bind(@NonNull View rootView) {
        return new ItemTemplateChoiceBinding(3, (ConstraintLayout) rootView, ViewBinder.require(rootView, R.id.itemsRecyclerView),
                ViewBinder.require(rootView, R.id.seeAllText), ViewBinder.require(rootView, R.id.titleText));
    }
}
