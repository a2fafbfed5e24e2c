/*
 * Binds a two-button dialog layout. The one-argument inflate inflates it with no parent and
 * without attaching, and the three-argument form lets the caller choose both. Both end in bind,
 * which casts the root and looks up the rating button and the later text through
 * ViewBinder.require; the private constructor then stores them.
 */
package dialoglayouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardevex.funswap.R;

import bindutil.ViewBinder;

/** View binding of dialog_layout, the "rate us" pop-up of UploadTabFragment. */
public final class DialogLayoutBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatButton dialogRatingButton;
    @NonNull public final TextView dialogRatingLater;

    private DialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton dialogRatingButton,
            @NonNull TextView dialogRatingLater) {
        this.rootView = rootView;
        this.dialogRatingButton = dialogRatingButton;
        this.dialogRatingLater = dialogRatingLater;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the returned root is left detached, and the caller
        // adds it wherever it needs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a parent given, inflate returns the parent rather than the
        // dialog layout, so bind would cast and search the parent.
        return bind(inflater.inflate(R.layout.dialog_layout, parent, attachToParent));
    }

    @NonNull
    public static DialogLayoutBinding bind(@NonNull View rootView) {
        // A layout root that is not a ConstraintLayout fails here with ClassCastException.
        return new DialogLayoutBinding((ConstraintLayout) rootView, ViewBinder.require(rootView, R.id.dialogRatingButton),
                ViewBinder.require(rootView, R.id.dialogRatingLater));
    }
}
