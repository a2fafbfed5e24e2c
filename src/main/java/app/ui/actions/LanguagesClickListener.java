/*
 * Click listener that makes the held LanguagesFragment apply its default language.
 */
package app.ui.actions;

import android.view.View;

import com.gardevex.funswap.presentation.ui.fragments.LanguagesFragment;

public final class LanguagesClickListener implements View.OnClickListener {
    public final int mode;
    public final LanguagesFragment fragment;

    @Override
    public final void onClick(View view) {
        // Both branches make the same call, so the mode given to the constructor does not change
        // what a click does.
        switch (mode) {
            case 0:
                fragment.applyDefaultLanguage();
                return;
            default:
                this.fragment.applyDefaultLanguage();
                return;
        }
    }

    public LanguagesClickListener(LanguagesFragment languagesFragment, int mode) {
        this.mode = mode;
        this.fragment = languagesFragment;
    }

}
