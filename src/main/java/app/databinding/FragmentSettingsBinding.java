/*
 * Binds the settings screen's rows, labels and premium card, plus a nested native-ad binding, to
 * fields. inflate creates the tree and hands it to bind. bind makes ten lookups by id in a fixed
 * order and stops at the first missing one with a NullPointerException that names it. The ad slot
 * is not kept as a plain view: its found root is passed to NativeAdBinding.bind, so this binding
 * holds a second binding for the ad's own views. The rows and the card are typed only as View, so
 * callers can set listeners and visibility on them but nothing widget-specific.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import ads.nativead.NativeAdBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardevex.funswap.R;

/** View binding of layout/fragment_settings (generated style). */
public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View cardView;

    @NonNull
    public final View feedbackLayout;

    @NonNull
    public final View languageLayout;

    @NonNull
    public final TextView languageNameText;

    /**
     * A nested binding rather than a view. Its root is the child found under the settingsNativeAd
     * id, and the ad's inner views are reached through it.
     */
    @NonNull
    public final NativeAdBinding nativeAdBinding;

    @NonNull
    public final View privacyLayout;

    @NonNull
    public final View rateLayout;

    @NonNull
    public final View shareLayout;

    @NonNull
    public final View supportLayout;

    @NonNull
    public final TextView versionText;

    /**
     * Private, so the only instances are those bind builds once all ten lookups have passed.
     */
    private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View cardView, @NonNull View feedbackLayout, @NonNull View languageLayout, @NonNull TextView languageNameText, @NonNull NativeAdBinding nativeAdBinding, @NonNull View privacyLayout, @NonNull View rateLayout, @NonNull View shareLayout, @NonNull View supportLayout, @NonNull TextView versionText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.feedbackLayout = feedbackLayout;
        this.languageLayout = languageLayout;
        this.languageNameText = languageNameText;
        this.nativeAdBinding = nativeAdBinding;
        this.privacyLayout = privacyLayout;
        this.rateLayout = rateLayout;
        this.shareLayout = shareLayout;
        this.supportLayout = supportLayout;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The premium card under the name SwitchAction reads. */
    @NonNull
    public View getPremiumCardView() {
        return cardView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call, so the return value is the new root itself. addView
        // then attaches it when asked, and bind receives that root either way.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so whichever lookup fails leaves its own id here for the
        // error message.
        int id;
        missingId: {
            // The order of the lookups decides which id the error reports when several views are
            // missing; the premium card is reported first.
            id = R.id.settingsPremiumCard;
            View cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.settingsFeedbackRow;
            View feedbackLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedbackLayout == null) {
                break missingId;
            }

            id = R.id.settingsLanguageRow;
            View languageLayout = ViewBindings.findChildViewById(rootView, id);
            if (languageLayout == null) {
                break missingId;
            }

            id = R.id.settingsLanguageName;
            TextView languageNameText = ViewBindings.findChildViewById(rootView, id);
            if (languageNameText == null) {
                break missingId;
            }

            id = R.id.settingsNativeAd;
            // The ad slot is first found as a plain View, so its absence gives the same missing-id
            // error as every other child.
            View nativeAdBindingView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdBindingView == null) {
                break missingId;
            }
            // The nested binding is created here, before the remaining lookups. If a later lookup
            // then fails, this method still throws and the nested binding is dropped.
            NativeAdBinding nativeAdBinding = NativeAdBinding.bind(nativeAdBindingView);

            id = R.id.settingsPrivacyRow;
            View privacyLayout = ViewBindings.findChildViewById(rootView, id);
            if (privacyLayout == null) {
                break missingId;
            }

            id = R.id.settingsRateRow;
            View rateLayout = ViewBindings.findChildViewById(rootView, id);
            if (rateLayout == null) {
                break missingId;
            }

            id = R.id.settingsShareRow;
            View shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.settingsSupportRow;
            View supportLayout = ViewBindings.findChildViewById(rootView, id);
            if (supportLayout == null) {
                break missingId;
            }

            id = R.id.settingsVersionText;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FragmentSettingsBinding((ConstraintLayout) rootView, cardView, feedbackLayout, languageLayout, languageNameText, nativeAdBinding, privacyLayout, rateLayout, shareLayout, supportLayout, versionText);
        }
        // Only reached by a break, with id set to the failed lookup, so the message names exactly
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
