/*
 * Keeps the avatar prompt screen in step with its text field after each edit. Typed text hides the
 * hint labels and mic button, shows the clear cross and calls the fragment's showDialog. An
 * emptied field swaps the cross back for the mic. fragment.binding must be non-null whenever this
 * fires.
 */
package app.ui.actions

import android.text.Editable
import android.text.TextWatcher
import com.gardevex.funswap.presentation.ui.fragments.AvatarFragment
import app.locale.UiHelpers

class AvatarPromptTextWatcher(
    private val fragment: AvatarFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            UiHelpers.hide(fragment.binding!!.crossPrompt)
            UiHelpers.show(fragment.binding!!.micBtn)
        } else {
            UiHelpers.hide(fragment.binding!!.enterPropmtTv)
            UiHelpers.hide(fragment.binding!!.promptDescTv)
            UiHelpers.hide(fragment.binding!!.micBtn)
            UiHelpers.show(fragment.binding!!.crossPrompt)
            fragment.showDialog()
        }

        val length = s?.length ?: 0
        // A null Editable counts as 0, so twelve typed characters show "12/1000".
        fragment.binding!!.charCount.text = "$length/1000"
    }
}
