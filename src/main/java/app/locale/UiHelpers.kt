package app.locale

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import android.view.animation.ScaleAnimation
import androidx.fragment.app.Fragment
import o0.K_2

object UiHelpers {
    fun String.logDebug() {
        Log.d("TryCatch", this)
    }

    fun Fragment.getFragmentHostOrNull(): K_2? {
        return if (I != null) s() else null
    }

    /**
     * Catches every Throwable, including Errors, and only logs its message. Nothing is logged when
     * the message is null, and callers get no signal that it failed.
     */
    fun invokeSafely(callback: () -> Unit) {
        try {
            callback()
        } catch (e: Throwable) {
            e.localizedMessage?.logDebug()
        }
    }
    fun View.show() {
        visibility = View.VISIBLE
    }

    fun View.hide() {
        visibility = View.GONE
    }

    fun View.playPopAnimation() {
        // Grows from half size to full size around the view's center.
        val scale = ScaleAnimation(
            0.5f, 1.0f, 0.5f, 1.0f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        )
        scale.duration = 700
        startAnimation(scale)
    }

    fun flipCardAnimation(view: View) {
        val flip1 = ObjectAnimator.ofFloat(view, "rotationY", 0f, 90f)
        flip1.duration = 500
        // The second half turns from 90 to 360 degrees, so the card ends facing the way it
        // started. The two halves take 1 s in total.
        val flip2 = ObjectAnimator.ofFloat(view, "rotationY", 90f, 360f)
        flip2.duration = 500

        val set = AnimatorSet()
        set.playSequentially(flip1, flip2)
        set.start()
    }
}
