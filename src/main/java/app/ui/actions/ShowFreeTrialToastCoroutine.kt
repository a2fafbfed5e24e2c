/*
 * Must be called from a coroutine. After suspending for 100 ms it navigates the free-trial
 * fragment into R.id.container with code 4 and calls applyLocaleIfNeeded, then shows a short toast
 * with the no_option_available string on the given activity.
 */
package app.ui.actions

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthFragment
import kotlinx.coroutines.delay
import app.ui2.DialogHostFragment

class ShowFreeTrialToastCoroutine(
    private val freeTrialFragment: FreeTrialMonthFragment,
    private val activity: FragmentActivity
) {

    suspend fun run() {
        delay(100)

        freeTrialFragment.apply {
            DialogHostFragment.navigateTo(   freeTrialFragment, null, R.id.container, 4)
            applyLocaleIfNeeded()


            val msg = getString(R.string.no_option_available)
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
