package app.ui.actions

import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.R
import app.locale.AppState
import com.bumptech.glide.Glide

/**
 * Holds two SwapProgressFragment callbacks in one invokable, and the argument order of the public
 * constructor picks which one runs. Mode 0 shows the background image in the third view and starts
 * a reverse rotation on the fourth view. Mode 1 sets the fragment's cancel listener.
 */
internal class SwapAnimatorCallback private constructor(
    private val mode: Int,
    private val fragment: SwapProgressFragment,
    private val activity: FragmentActivity
) : () -> Unit {

    /**
     * Fragment first selects mode 1.
     */
    constructor(fragment: SwapProgressFragment, activity: FragmentActivity) : this(
        1,
        fragment,
        activity
    )

    /**
     * Activity first selects mode 0.
     */
    constructor(activity: FragmentActivity, fragment: SwapProgressFragment) : this(
        0,
        fragment,
        activity
    )

    override fun invoke() {
        when (mode) {
            0 -> {
                // If AppState.backgroundImage fails to load, Glide shows the same drawable it uses
                // as a placeholder while loading.
                Glide
                    .with(activity)
                    .load(AppState.backgroundImage)
                    .placeholder(R.drawable.image_before_swap_screen_2)
                    .error(R.drawable.image_before_swap_screen_2)
                    .into(fragment.binding!!.third as ImageFilterView)

                // A failing cast or animation load is printed and swallowed, so the image request
                // above still runs.
                try {
                    (fragment.binding!!.fourth as TextView).startAnimation(
                        AnimationUtils.loadAnimation(activity, R.anim.reverse_rotate_animation)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // The parent fragment takes precedence over the hosting activity as the callback.
                fragment.listener =
                    (fragment.parentFragment as? ApiCancelCallback) ?: (activity as? ApiCancelCallback)
            }
        }
    }
}
