/*
 * Gives typed access to the three required child views of the tab-host layout. inflate creates the
 * view tree from the layout resource and always passes the root to bind. bind looks up each child
 * by id in a fixed order, then either returns a binding with every field set or throws on the
 * first id it cannot find. The two named getters return the same instances as the public fields,
 * so either can be used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardevex.funswap.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of layout/fragment_main, the tab host (generated style). */
public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null.
     */
    private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public FrameLayout getMainContentFrame() {
        return adViewContainer;
    }

    @NonNull
    public BottomNavigationView getBottomNav() {
        return bottomNavigation;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and never attaches, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so the call returns the new root itself rather than
        // the parent. When attaching is asked for, addView below does it by hand, and the
        // binding's root stays the inflated view.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.mainAdViewContainer;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.mainBottomNavigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // with ClassCastException, not the missing-view message.
            return new FragmentMainBinding((ConstraintLayout) rootView, adViewContainer, bottomNavigation, fragmentContainer);
        }
        // Turns the failed id into its full resource name, in the form package:id/name. For
        // example, a missing bottom bar is reported by its mainBottomNavigation name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
