/*
 * Waits one second without blocking the thread, then passes variant 1 of the template loading
 * callback to invokeSafely to settle the loading state.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment
import kotlinx.coroutines.delay

suspend fun ChooseTemplateFragment.templateDelay(activity: FragmentActivity) {
    delay(1000L)
    UiHelpers.invokeSafely(TemplateLoadingCallback(this, activity, 1))
}
