/*
 * Holds typed references to the views of the language picker: a title and back arrow, a row for
 * the default language with its radio button and name, a list of languages, a done button and a
 * native ad template. inflate creates the tree and passes it to bind. bind finds nine children by
 * id in order and throws, naming the first one that is missing. Some accessors expose the same
 * views under the names the language callbacks use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import ads.nativead.NativeAdBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardevex.funswap.R;

/** View binding of layout/fragment_languages (generated style). */
public final class FragmentLanguagesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionText;

    /**
     * btnLanguage is found by languagesDoneButton and languageContainer by languagesDefaultRow, so
     * the field names do not match the ids.
     */
    @NonNull
    public final ConstraintLayout btnLanguage;

    @NonNull
    public final ImageView imgBackArrow;

    @NonNull
    public final ConstraintLayout languageContainer;

    @NonNull
    public final NativeAdBinding nativeAd;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvLanguageName;

    private FragmentLanguagesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionText, @NonNull ConstraintLayout btnLanguage, @NonNull ImageView imgBackArrow, @NonNull ConstraintLayout languageContainer, @NonNull NativeAdBinding nativeAd, @NonNull RadioButton radioButton, @NonNull RecyclerView recyclerView, @NonNull TextView titleText, @NonNull TextView tvLanguageName) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.btnLanguage = btnLanguage;
        this.imgBackArrow = imgBackArrow;
        this.languageContainer = languageContainer;
        this.nativeAd = nativeAd;
        this.radioButton = radioButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.tvLanguageName = tvLanguageName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * getNativeAdBinding and getNativeLayout return the same nativeAd object.
     */
    @NonNull
    public NativeAdBinding getNativeAdBinding() {
        return nativeAd;
    }

    /** The views under the names the merged language callbacks (SwitchCallback 4 and 5) read. */
    @NonNull
    public RecyclerView getRvLanguages() {
        return recyclerView;
    }

    /**
     * Alias of radioButton, the radio found by languagesDefaultRadio; getClSelectedLanguage
     * returns the container of that default row.
     */
    @NonNull
    public RadioButton getRbSelected() {
        return radioButton;
    }

    @NonNull
    public ConstraintLayout getClSelectedLanguage() {
        return languageContainer;
    }

    @NonNull
    public ImageView getIvFlag() {
        // Unlike the other views, the flag is looked up on every call and bind never checks it. A
        // layout without languagesDefaultFlag still binds, and this call then returns null.
        return rootView.findViewById(R.id.languagesDefaultFlag);
    }

    @NonNull
    public NativeAdBinding getNativeLayout() {
        return nativeAd;
    }

    @NonNull
    public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only lends layout parameters to the inflated root. Attaching is done
        // by hand afterwards, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_languages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLanguagesBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so the code after the labelled block reports the view whose
        // lookup returned null.
        missingId: {
            id = R.id.languagesActionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.languagesDoneButton;
            ConstraintLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btnLanguage == null) {
                break missingId;
            }

            id = R.id.languagesBackArrow;
            ImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgBackArrow == null) {
                break missingId;
            }

            id = R.id.languagesDefaultRow;
            ConstraintLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
            if (languageContainer == null) {
                break missingId;
            }

            id = R.id.languagesNativeAd;
            View nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }
            // Reached only with a non-null view, so the template wrapper is only given a real
            // view.
            NativeAdBinding nativeAd = NativeAdBinding.bind(nativeAdView);

            id = R.id.languagesDefaultRadio;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.languagesRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.languagesTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.languagesDefaultName;
            TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageName == null) {
                break missingId;
            }

            // All nine lookups succeeded at this point. The root cast requires the top view of
            // fragment_languages to be a ConstraintLayout.
            return new FragmentLanguagesBinding((ConstraintLayout) rootView, actionText, btnLanguage, imgBackArrow, languageContainer, nativeAd, radioButton, recyclerView, titleText, tvLanguageName);
        }
        // For example, if languagesTitleText is absent, the first seven lookups pass and the
        // message names that id in package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
