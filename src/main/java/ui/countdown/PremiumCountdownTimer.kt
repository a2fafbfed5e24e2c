/*
 * Drives a CountDownClock from an Android CountDownTimer. Each tick passes the remaining
 * milliseconds to the clock and sets the shared flag once the whole seconds left reach the clock's
 * almost-finished threshold. When the timer ends, the flag is cleared and, if the clock has a
 * listener, a new Premium50Callback built from that listener's activity and fragment is passed to
 * UiHelpers.run.
 */
package ui.countdown

import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import app.ui.actions.Premium50Callback
import com.asp.fliptimerviewlibrary.CountDownClock
import com.gardevex.funswap.presentation.ui.fragments.Premium50Fragment
import kotlin.jvm.internal.Ref
import app.ui.actions.Premium50Callback as Premium50FinishAction
import app.locale.UiHelpers as ActionRunner

class PremiumCountdownTimer(
    millis: Long,
    private val clock: CountDownClock,
    private val finished: Ref.BooleanRef,
    interval: Long,
) : CountDownTimer(millis, interval) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 5,999 ms counts as 5 seconds and a threshold of 5
        // triggers from that tick.
        if ((millisUntilFinished / 1000) <= clock.almostFinishedCallbackTimeInSeconds) {
            if (!finished.element) {
                finished.element = true
            }
        }
        clock.setCountDownTime(millisUntilFinished)
    }

    override fun onFinish() {
        finished.element = false
        val callback = clock.countdownListener
        if (callback != null) {
            // The cast throws unless the listener is a Premium50Callback.
            val premiumCallback = callback as Premium50Callback
            ActionRunner.run(
                Premium50FinishAction(
                    premiumCallback.activity as FragmentActivity,
                    premiumCallback.fragment as Premium50Fragment,
                )
            )
        }
    }
}
