/*
 * Writes the given minutes and seconds as zero-padded mm:ss into both timer text views of the home
 * fragment's binding; for example, 5 and 7 become 05:07.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.HomeFragment

class CountdownTextUpdater(
    private val owner: HomeFragment,
    private val minutes: Long,
    private val seconds: Long,
) : () -> Unit {
    override fun invoke() {
        val timeText = "%02d:%02d".format(minutes, seconds)
        owner.binding!!.timerText.text = timeText
        owner.binding!!.secondTimerText.text = "%02d:%02d".format(minutes, seconds)
    }
}
