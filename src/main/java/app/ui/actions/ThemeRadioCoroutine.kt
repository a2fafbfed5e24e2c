/*
 * Checks the radio button that matches the stored theme string: "light" checks d, "dark" checks c,
 * and any other value checks e. The comparison is exact, so "Light" falls through to e.
 */
package app.ui.actions

import androidx.appcompat.widget.AppCompatRadioButton
import com.tenjin.android.store.b_2
import kotlin.jvm.internal.Ref

fun themeRadioCoroutine(
    themeRef: Ref.ObjectRef<String>,
    binding: b_2
) {
    val theme = themeRef.element
    val isLightTheme = theme == "light"
    if (isLightTheme) {
        (binding.d as AppCompatRadioButton).isChecked = true
    } else {
        if (theme == "dark") {
            (binding.c as AppCompatRadioButton).isChecked = true
        } else {
            (binding.e as AppCompatRadioButton).isChecked = true
        }
    }
}
