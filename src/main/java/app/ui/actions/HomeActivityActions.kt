package app.ui.actions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.locale.AppPreferences
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Home buttons by [mode]: 0 starts the 30-minute offer countdown (what is left of it this session) with the floating
 * widget, 2 single swap, 3 multi swap, 4 video swap.
 */
class HomeActivityActions(private val fragment: HomeFragment, private val activity: FragmentActivity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val left = fragment.timerDuration - AppPreferences.getUserState(activity)
                if (left > 0) {
                    UiHelpers.invokeSafely(HomeFragmentAction(fragment, 9))
                    fragment.countDownTimer = HomeCountdownTimer(left, fragment).start()
                }
            }
            2 -> fragment.lifecycleScope.launch(Dispatchers.IO) { HomeLaunchAction(activity, fragment).run() }
            3 -> fragment.lifecycleScope.launch(Dispatchers.IO) { HomeStartupTask(activity, fragment).run() }
            else -> fragment.lifecycleScope.launch(Dispatchers.IO) { homeLaunchCoroutine(activity, fragment) }
        }
    }
}
