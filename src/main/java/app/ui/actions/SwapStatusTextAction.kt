/*
 * Sets the fourth view's text to three swap status strings in turn, three seconds apart, so one
 * call lasts about six seconds and must run on the main thread because it changes views.
 */
package app.ui.actions

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.R
import kotlinx.coroutines.delay

internal class SwapStatusTextAction(
    private val fragment: SwapProgressFragment,
    private val activity: FragmentActivity
) {

    suspend fun invoke() {
        (fragment.binding!!.fourth as TextView).text = activity.getString(R.string.preparing_swap)
        delay(3000)
        (fragment.binding!!.fourth as TextView).text = activity.getString(R.string.setting_up_users_swap)
        delay(3000)
        (fragment.binding!!.fourth as TextView).text = activity.getString(R.string.start_swap_process)
    }
}
