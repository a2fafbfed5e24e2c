/*
 * Maps the stored theme string to a SettingsActionCallback mode: "light" runs 9, "dark" runs 10,
 * and any other string runs 11.
 */
package app.ui.actions

import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.SettingsFragment
import kotlin.jvm.internal.Ref

class ThemeApplyCoroutine(private val themeRef: Ref.ObjectRef<String>, private val fragment: SettingsFragment) {
    fun applyTheme() {
        when (themeRef.element) {
            "light" -> UiHelpers.invokeSafely(SettingsActionCallback(fragment, 9))
            "dark" -> UiHelpers.invokeSafely(SettingsActionCallback(fragment, 10))
            else -> UiHelpers.invokeSafely(SettingsActionCallback(fragment, 11))
        }
    }
}
