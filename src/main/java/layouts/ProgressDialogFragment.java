/*
 * Binds a loading layout whose binding holds only its root. The one-argument inflate inflates it
 * with no parent, the three-argument form lets the caller choose, and bind only casts the root. It
 * is a ViewBinding, not a Fragment.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardevex.funswap.R;

/** View binding of layout_progress_dialog, the loading sheet of UploadTabFragment's upload (named as its caller imports it). */
public final class ProgressDialogFragment implements ViewBinding {
    /**
     * Public, so callers reach the root either through this field or through getRoot; both give
     * the same view.
     */
    @NonNull public final ConstraintLayout rootLayout;

    private ProgressDialogFragment(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProgressDialogFragment inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressDialogFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.layout_progress_dialog, parent, attachToParent));
    }

    @NonNull
    public static ProgressDialogFragment bind(@NonNull View rootView) {
        // A layout root that is not a ConstraintLayout fails here with ClassCastException.
        return new ProgressDialogFragment((ConstraintLayout) rootView);
    }
}
