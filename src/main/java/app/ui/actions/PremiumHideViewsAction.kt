package app.ui.actions

import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.PremiumFragment
import kotlinx.coroutines.delay

internal class PremiumHideViewsAction(private val fragment: PremiumFragment) {

    /**
     * Shows the close button, its background and the continue text after a delay.
     */
    suspend fun invoke() {
        // The binding is read only after the 2000 ms pause, so it must still be non-null when the
        // pause ends.
        delay(2000)
        UiHelpers.show(fragment.binding!!.crossBg)
        UiHelpers.show(fragment.binding!!.crossBtn)
        UiHelpers.show(fragment.binding!!.tvContinue)
    }
}
