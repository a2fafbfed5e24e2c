/*
 * Routes a view's touch events by a mode fixed at construction. Modes 0, 1, 2 and 5 hand the event
 * to another object and return its answer. Mode 3 feeds a gesture detector and always consumes the
 * event. Mode 4 lets the user drag a play/pause button within the area between the toolbar and the
 * bottom control bar. The fallback mode acts on release using a 300 ms window since the previous
 * release.
 */
package app.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.my.target.j0_2
import com.my.target.ja_2
import com.my.target.s6_2
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment
import com.unity3d.ads.adplayer.AndroidWebViewContainer

/**
 * Touch listener whose behaviour is chosen by [mode]; [target] is the object the touch is forwarded to.
 */
class TouchDispatcher(target: Any?, mode: Int) : View.OnTouchListener {
    /**
     * Modes 0 to 5 are named explicitly; any other value selects the fallback branch.
     */
    @JvmField
    val mode: Int = mode
    @JvmField
    val target: Any? = target

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (mode) {
            0 -> j0_2.a(target as j0_2.e_2?, view, event)
            1 -> (target as ja_2).a(view, event)
            2 -> s6_2.a(target as s6_2.b_2?, view, event)
            3 -> {
                (target as GestureDetector).onTouchEvent(event)
                true
            }
            4 -> {
                val rawX = event.rawX
                val rawY = event.rawY
                val fragment = target as HomeFragment
                when (event.action) {
                    // The drag anchor (down) and the tap origin (last) both start at the press
                    // point.
                    MotionEvent.ACTION_DOWN -> {
                        fragment.downX = rawX
                        fragment.downY = rawY
                        fragment.lastX = rawX
                        fragment.lastY = rawY
                        true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // dx and dy are measured from the previous move, not from the press,
                        // because downX and downY are reset at the end of each move; the button
                        // shifts only by the latest step.
                        val dx = rawX - fragment.downX
                        val dy = rawY - fragment.downY
                        val parentWidth = fragment.binding!!.root.width
                        val parentHeight = fragment.binding!!.root.height
                        val viewWidth = fragment.binding!!.playPauseVideo.width
                        val viewHeight = fragment.binding!!.playPauseVideo.height
                        val toolbarHeight = fragment.binding!!.toolbar.height
                        val bottomBarHeight = fragment.binding!!.playControlLayout.height
                        var newX = fragment.binding!!.playPauseVideo.x + dx
                        var newY = fragment.binding!!.playPauseVideo.y + dy
                        // For example, a parent 1080 wide with a button 120 wide limits newX to
                        // the range 0 to 960.
                        newX = newX.coerceIn(0f, (parentWidth - viewWidth).toFloat())
                        newY = newY.coerceIn(
                            toolbarHeight.toFloat(),
                            (parentHeight - viewHeight - bottomBarHeight).toFloat()
                        )
                        val params = fragment.binding!!.playPauseVideo.layoutParams as ConstraintLayout.LayoutParams
                        // The position is stored as a constraint bias: with 960 free pixels and
                        // newX 480, the horizontal bias is 0.5.
                        params.horizontalBias = newX / (parentWidth - viewWidth).toFloat()
                        params.verticalBias = newY / (parentHeight - viewHeight - bottomBarHeight).toFloat()
                        fragment.binding!!.playPauseVideo.layoutParams = params
                        fragment.downX = rawX
                        fragment.downY = rawY
                        true
                    }
                    MotionEvent.ACTION_UP -> {
                        val dx = Math.abs(rawX - fragment.lastX)
                        val dy = Math.abs(rawY - fragment.lastY)
                        // lastX and lastY change only on press, so a release within 10 px of the
                        // press point on both axes counts as a tap, even after a small drag out
                        // and back.
                        if (dx < 10 && dy < 10) {
                            fragment.binding!!.playPauseVideo.performClick()
                        }
                        true
                    }
                    else -> true
                }
            }
            5 -> AndroidWebViewContainer.a(target as AndroidWebViewContainer?, view, event)
            else -> {
                val handler = target as u6.h_2
                // Action 1 is ACTION_UP.
                if (event.action == 1) {
                    val timeSinceLastClick = System.currentTimeMillis() - handler.o
                    // If more than 300 ms have passed since the last release, or the difference is
                    // negative, m is cleared before u() runs; within 300 ms, m is still true from
                    // the previous release.
                    if (timeSinceLastClick !in 0L..300L) {
                        handler.m = false
                    }
                    handler.u()
                    handler.m = true
                    handler.o = System.currentTimeMillis()
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                false
            }
        }
    }
}
