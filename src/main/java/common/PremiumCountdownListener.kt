package common

import androidx.fragment.app.FragmentActivity
import com.asp.fliptimerviewlibrary.CountDownClock
import com.gardevex.funswap.presentation.ui.fragments.Premium50Fragment

/**
 * The 50 % offer clock's listener ([kind] 12): it carries the screen and its activity, with which the clock's timer
 * (PremiumCountdownTimer) runs the end of the offer; the clock's own calls need nothing more.
 */
class PremiumCountdownListener(
    @JvmField val kind: Int,
    @JvmField val activity: FragmentActivity,
    @JvmField val fragment: Premium50Fragment,
) : CountDownClock.CountdownCallBack {
    override fun countdownAboutToFinish() = Unit

    override fun countdownFinished() = Unit
}
