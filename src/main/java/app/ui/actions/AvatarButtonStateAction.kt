/*
 * Callable that either refreshes the avatar generate button or navigates to settings, chosen by
 * kind. Kind 0 enables the button only when an image is selected and the prompt has text, and
 * otherwise tints and disables it. Any other kind calls navigateTo with the settings destination.
 */
package app.ui.actions

import android.content.res.ColorStateList
import app.ui2.DialogHostFragment
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.AvatarFragment

@Suppress("MagicNumber")
class AvatarButtonStateAction(
    val fragment: AvatarFragment,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val f = fragment
                if (f.selectedImage != null && f.binding!!.promptEditText.text!!.isNotEmpty()) {
                    f.binding!!.generateButton.backgroundTintList = null
                    f.binding!!.generateButton.isEnabled = true
                } else {
                    // getColor needs the activity, so the disabled tint is skipped while detached,
                    // but the button is still disabled.
                    f.activity?.let {
                        f.binding!!.generateButton.backgroundTintList = ColorStateList.valueOf(
                            it.getColor(R.color.disabled_button_color)
                        )
                    }
                    f.binding!!.generateButton.isEnabled = false
                }
            }
            else -> DialogHostFragment.navigateTo(fragment, null, R.id.settingsFragment, 5)
        }
    }
}
