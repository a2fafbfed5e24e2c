/*
 * Serves as a one-argument callback for the Halloween monthly trial screen. Mode 0 navigates to
 * the filter screen when the main screen is current and logs an activation for the trial video.
 * Any other mode ignores the argument and launches freeTrialDelayedCoroutine in the fragment's
 * lifecycle scope.
 */
package app.ui.actions

import ads.nativead.AdAnalytics
import androidx.lifecycle.lifecycleScope
import app.generation.NavigationViewModel
import app.locale.AppConstants
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthHalloweenFragment
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment

class HalloweenTrialCallback(private val fragment: FreeTrialMonthHalloweenFragment, private val mode: Int) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (mode) {
            // arg must be a Boolean here; the cast sits outside the try, so a non-Boolean throws
            // ClassCastException, while false skips the whole block.
            0 -> { if (arg as Boolean) try { val c = NavHostFragment.findNavController(fragment).currentBackStackEntry; if (c != null && c.destination.id == R.id.mainFragment) NavigationViewModel.emitNavigationEvent(fragment.navigationViewModel.value, R.id.action_global_filterFragment); if (fragment.selectedVideo == AppConstants.trialVideo) { val a = fragment.activity; if (a is MainActivity) a.logSessionEvent("monthly_halloween_trial_activated") } } catch (e: Exception) {} }
            else -> fragment.lifecycleScope.launch { freeTrialDelayedCoroutine(fragment) }
        }
    }
}
