package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.SplashFragment
import kotlin.jvm.internal.Ref

/** The splash progress bar's tick, posted on the fragment's handler: runs one SplashProgressTask step. */
class ProgressRunnable(
    private val counter: Ref.IntRef,
    private val fragment: SplashFragment,
    private val step: Int,
) : Runnable {
    override fun run() {
        SplashProgressTask(counter, fragment, step, this).invoke()
    }
}
