/*
 * Gives fragments and views small shared helpers: a safe lookup of a fragment's view lifecycle
 * owner, a wrapper that runs a lambda and logs whatever it throws, visibility setters and two
 * animations. Its trailing aliases forward to these helpers unchanged.
 */
package app.locale

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import android.view.animation.ScaleAnimation
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

object UiHelpers {
    fun String.logDebug() {
        Log.d("TryCatch", this)
    }

    @JvmStatic fun getFragmentHostOrNull(fragment: Fragment): LifecycleOwner? {
        // viewLifecycleOwner throws when the fragment has no view, so the view is checked first
        // and null returned instead.
        return if (fragment.view != null) fragment.viewLifecycleOwner else null
    }

    @JvmStatic fun invokeSafely(callback: () -> Any?) {
        // Catches any Throwable, errors included, and logs only its localized message under
        // "TryCatch"; a null message logs nothing.
        try {
            callback()
        } catch (e: Throwable) {
            e.localizedMessage?.logDebug()
        }
    }
    @JvmStatic fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic fun playPopAnimation(view: View) {
        // Scales from half size to full size around the view's center.
        val scale = ScaleAnimation(
            0.5f, 1.0f, 0.5f, 1.0f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        )
        scale.duration = 700
        view.startAnimation(scale)
    }

    @JvmStatic fun flipCardAnimation(view: View) {
        val flip1 = ObjectAnimator.ofFloat(view, "rotationY", 0f, 90f)
        flip1.duration = 500
        // The second half turns on to 360 degrees, a full turn back to the starting look; the two
        // halves run one after the other, 1000 ms in total.
        val flip2 = ObjectAnimator.ofFloat(view, "rotationY", 90f, 360f)
        flip2.duration = 500

        val set = AnimatorSet()
        set.playSequentially(flip1, flip2)
        set.start()
    }

    @JvmStatic fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    // Other names callers use for the helpers above.
    @JvmStatic fun gone(view: View) = hide(view)
    @JvmStatic fun hideView(view: View) = hide(view)
    /**
     * Like every alias below it, this runs the callback at once on the calling thread through
     * invokeSafely.
     */
    @JvmStatic fun runOnMain(callback: () -> Any?) = invokeSafely(callback)
    @JvmStatic fun runSafely(callback: () -> Any?) = invokeSafely(callback)
    @JvmStatic fun runAction(callback: () -> Any?) = invokeSafely(callback)
    @JvmStatic fun safely(callback: () -> Any?) = invokeSafely(callback)
    @JvmStatic fun post(callback: () -> Any?) = invokeSafely(callback)
    @JvmStatic fun runOnUi(callback: () -> Any?) = invokeSafely(callback)
    @JvmStatic fun execute(callback: () -> Any?) = invokeSafely(callback)
    @JvmStatic fun run(callback: () -> Any?) = invokeSafely(callback)
    @JvmStatic fun safeRun(callback: () -> Any?) = invokeSafely(callback)
    @JvmStatic fun viewLifecycleOwnerOrNull(fragment: Fragment) = getFragmentHostOrNull(fragment)
    @JvmStatic fun lifecycleOwnerOrNull(fragment: Fragment) = getFragmentHostOrNull(fragment)
    @JvmStatic fun safeViewLifecycleOwner(fragment: Fragment) = getFragmentHostOrNull(fragment)
}
