/*
 * Binds the premium-offer screen's close-button frame and its limited-trial text to typed fields.
 * Callers go through the three-argument inflate, which builds the tree unattached and then calls
 * bind. bind checks the two ids in order and throws on the first missing one, so a returned
 * binding never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardevex.funswap.R;

/** View binding of layout/fragment_premium_offer (generated style). */
public final class FragmentPremiumOfferBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout crossBtnLayout;

    @NonNull
    public final TextView tvTryLimited;

    /**
     * Private, so instances come only from bind after both lookups have succeeded.
     */
    private FragmentPremiumOfferBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout crossBtnLayout,
            @NonNull TextView tvTryLimited) {
        this.rootView = rootView;
        this.crossBtnLayout = crossBtnLayout;
        this.tvTryLimited = tvTryLimited;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPremiumOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params. Attaching is left to addView, so the binding's
        // root is the inflated view rather than the parent.
        View root = inflater.inflate(R.layout.fragment_premium_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPremiumOfferBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This id is checked first, so when both views are absent the error names this one.
            id = R.id.crossBtnLayout;
            FrameLayout crossBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (crossBtnLayout == null) {
                break missingId;
            }

            id = R.id.tvTryLimited;
            TextView tvTryLimited = ViewBindings.findChildViewById(rootView, id);
            if (tvTryLimited == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. A different root type fails here with
            // ClassCastException.
            return new FragmentPremiumOfferBinding((ConstraintLayout) rootView, crossBtnLayout, tvTryLimited);
        }
        // Reached only through a break; id then holds the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
