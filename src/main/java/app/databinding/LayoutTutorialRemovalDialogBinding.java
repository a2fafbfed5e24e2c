/*
 * Binds the tutorial-removal dialog layout, whose only required child is the got-it text button.
 * The one-argument inflate forwards with no parent and no attaching. The three-argument form
 * inflates, adds the root to the parent if asked, then calls bind. bind either returns a binding
 * whose button is non-null or throws with the missing id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardevex.funswap.R;

/** View binding of layout/layout_tutorial_removal_dialog (generated style). */
public final class LayoutTutorialRemovalDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView gotItBtn;

    /**
     * Private, so instances come only from bind once the button lookup has succeeded.
     */
    private LayoutTutorialRemovalDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gotItBtn) {
        this.rootView = rootView;
        this.gotItBtn = gotItBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTutorialRemovalDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTutorialRemovalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so inflate returns the new root. addView attaches it by
        // hand, which keeps the binding's root as the inflated view rather than the parent.
        View root = inflater.inflate(R.layout.layout_tutorial_removal_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTutorialRemovalDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.gotItBtn;
            TextView gotItBtn = ViewBindings.findChildViewById(rootView, id);
            if (gotItBtn == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new LayoutTutorialRemovalDialogBinding((ConstraintLayout) rootView, gotItBtn);
        }
        // Only a failed button lookup reaches this line, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
