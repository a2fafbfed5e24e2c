/*
 * Handles taps on the source picker: case 0 clears AppState.isReady and starts the lifecycle
 * check, case 1 runs SourcePickerAction case 3 safely, and any other case opens the premium
 * screen.
 */
package app.ui.actions

import android.view.View
import app.generation.NavigationViewModel
import app.locale.AppState
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.PremiumFragment
import com.gardevex.funswap.presentation.ui.fragments.SourcePickerFragment

class SourcePickerClickListener(
    val `$fragment`: SourcePickerFragment,
    val `$caseId`: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (`$caseId` == 0) {
            val sourcePickerFragment = `$fragment`

            AppState.isReady = false
            (sourcePickerFragment.navigationViewModel.value as NavigationViewModel).startLifecycleCheck()
        } else if (`$caseId` != 1) {
            // The tag and the refresh flag are set before navigation, so both are in place when
            // navigateToPremium runs.
            val companion = PremiumFragment.Companion
            companion.screenTag = "home"
            AppState.isRefreshing = true
            `$fragment`.navigateToPremium()
        } else {
            UiHelpers.invokeSafely(SourcePickerAction(`$fragment`, 3))
        }
    }
}
