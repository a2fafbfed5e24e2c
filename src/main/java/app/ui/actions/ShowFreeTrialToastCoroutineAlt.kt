/*
 * Follows the same steps as ShowFreeTrialToastCoroutine: a 100 ms suspension, navigation into
 * R.id.container with code 4, applyLocaleIfNeeded, then a short no_option_available toast.
 */
package app.ui.actions

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthFragment
import kotlinx.coroutines.delay
import app.ui2.DialogHostFragment

class ShowFreeTrialToastCoroutineAlt(
    private val freeTrialFragment: FreeTrialMonthFragment,
    private val activity: FragmentActivity
) {

    suspend fun run() {
        delay(100)

        freeTrialFragment.apply {
            DialogHostFragment.navigateTo(freeTrialFragment, null, R.id.container, 4)
            applyLocaleIfNeeded()

            // getString is resolved on the fragment inside apply, while the toast is shown through
            // the activity passed in.
            val msg = getString(R.string.no_option_available)
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
