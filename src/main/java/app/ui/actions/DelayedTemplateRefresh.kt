/*
 * Suspends for one second, then calls the fragment's onPackSelected when its templates list is
 * still empty and setupGrid otherwise, each inside UiHelpers.safely.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.ChooseAvatarTemplateFragment
import kotlinx.coroutines.delay

suspend fun delayedTemplateRefresh(
    fragment: ChooseAvatarTemplateFragment,
    activity: FragmentActivity
) {
    delay(1000)
    if (fragment.templates.isEmpty()) {
        UiHelpers.safely { fragment.onPackSelected(activity) }
    } else {
        UiHelpers.safely { fragment.setupGrid() }
    }
}
