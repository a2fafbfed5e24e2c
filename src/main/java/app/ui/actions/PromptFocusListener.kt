/*
 * Hides AvatarFragment's prompt hint labels while its prompt input has focus; only mode 0 does
 * anything.
 */
package app.ui.actions

import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.AvatarFragment

class PromptFocusListener(private val target: Any, private val mode: Int) : android.view.View.OnFocusChangeListener {

    override fun onFocusChange(view: android.view.View, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                val b = target as AvatarFragment
                // On losing focus, the hints come back only if the input text is null or empty.
                if (hasFocus) { UiHelpers.hide(b.binding!!.enterPropmtTv); UiHelpers.hide(b.binding!!.promptDescTv) }
                else { val t = b.binding!!.promptInput.text; if (t == null || t.isEmpty()) { UiHelpers.show(b.binding!!.enterPropmtTv); UiHelpers.show(b.binding!!.promptDescTv) } }
            }
        }
    }
}
