/*
 * Holds typed references to the views of the free-credits dialog so callers reach them without
 * repeated lookups. An instance comes from inflate, which inflates R.layout.dialog_my_free_credits
 * and passes the root to bind, or from bind on a view that is already inflated. bind resolves the
 * four children by id through ViewBinder.require and casts the root. The fields are final, so a
 * binding never changes which views it points to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardevex.funswap.R;

import bindutil.ViewBinder;

/**
 * View binding of dialog_my_free_credits, UploadTabFragment's Ghibli sheet. The watch-ad button is also read as
 * buttonLayout (SwitchAction 11 enables it once the upload is done).
 */
public final class DialogMyFreeCreditsBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView ivDialogImage;
    @NonNull public final ConstraintLayout btnWatchAd;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final AppCompatButton btnBuyPremium;

    /**
     * Private, so bind is the only way to build an instance.
     */
    private DialogMyFreeCreditsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDialogImage,
            @NonNull ConstraintLayout btnWatchAd, @NonNull ProgressBar progressBar, @NonNull AppCompatButton btnBuyPremium) {
        this.rootView = rootView;
        this.ivDialogImage = ivDialogImage;
        this.btnWatchAd = btnWatchAd;
        this.progressBar = progressBar;
        this.btnBuyPremium = btnBuyPremium;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as btnWatchAd, so enabling or hiding it through either name affects
     * one button.
     */
    @NonNull
    public ConstraintLayout getButtonLayout() {
        return btnWatchAd;
    }

    @NonNull
    public static DialogMyFreeCreditsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root comes back unattached, and its layout_ attributes
        // from XML are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMyFreeCreditsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.dialog_my_free_credits, parent, attachToParent));
    }

    @NonNull
    public static DialogMyFreeCreditsBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout or the cast throws ClassCastException. The lookups
        // are passed in constructor order and must stay aligned with the parameter list.
        return new DialogMyFreeCreditsBinding((ConstraintLayout) rootView, ViewBinder.require(rootView, R.id.ivDialogImage),
                ViewBinder.require(rootView, R.id.btnWatchAd), ViewBinder.require(rootView, R.id.progressBar),
                ViewBinder.require(rootView, R.id.btnBuyPremium));
    }
}
