/*
 * Reads the saved app theme into the shared selectedTheme ref, then runs themeApplyCoroutine on
 * the main dispatcher. When the fragment is not hosted by MainActivity it returns early and leaves
 * the ref untouched.
 */
package app.ui.actions

import app.locale.AppPreferences
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SettingsFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("MagicNumber")
suspend fun settingsLoadCoroutine(
    f: SettingsFragment,
    selectedTheme: Ref.ObjectRef<String>
) {
    val activity = f.activity as? MainActivity ?: return
    val theme = AppPreferences.getAppTheme(activity)
    selectedTheme.element = theme
    withContext(Dispatchers.Main) {
        themeApplyCoroutine(f, selectedTheme)
    }
}
