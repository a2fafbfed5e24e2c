// Stand-in for the flip timer library (com.asp.fliptimerviewlibrary.CountDownClock), not served by any registry:
// a plain countdown view showing the time left as HH:MM:SS, driven by the CountDownTimer its owner keeps in it.
package com.asp.fliptimerviewlibrary

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Locale

/** A countdown clock view. */
class CountDownClock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val timeText = TextView(context).apply { gravity = Gravity.CENTER }
    private var listener: CountdownCallBack? = null

    /** The timer that drives this clock; its owner cancels it before starting a new one. */
    var countDownTimer: CountDownTimer? = null

    /** Milliseconds between two ticks of the timer. */
    var countdownTickInterval: Long = 1000L

    /** Seconds left at which the countdown counts as about to finish. */
    var almostFinishedCallbackTimeInSeconds: Int = 5

    /** The listener given to setCountdownListener, or null. */
    val countdownListener: CountdownCallBack?
        get() = listener

    init {
        gravity = Gravity.CENTER
        addView(timeText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setCountDownTime(0L)
    }

    /** One tick: shows the time left (negative counts as zero), e.g. 3,723,000 ms as 01:02:03. */
    fun setCountDownTime(timeToStart: Long) {
        val seconds = timeToStart.coerceAtLeast(0L) / 1000L
        timeText.text = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    fun setCustomTypeface(typeface: Typeface) {
        timeText.typeface = typeface
    }

    fun setCountdownListener(countdownListener: CountdownCallBack?) {
        listener = countdownListener
    }

    /** Hears the countdown nearing its end and ending. */
    interface CountdownCallBack {
        fun countdownAboutToFinish()

        fun countdownFinished()
    }
}
