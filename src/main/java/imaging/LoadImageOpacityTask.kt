/*
 * Shows an after image as a horizontal clip over an image view and ties the clip's width to a seek
 * bar. execute takes a Drawable directly or loads a String through Glide, and both paths end in
 * show. show wraps the drawable, sets the starting level from the bar, installs the listener and
 * then calls onLoaded. Any other source type, including null, does nothing.
 */
package imaging

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.SeekBar
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gardevex.funswap.presentation.ui.beforeafterslider.BeforeAfterSlider

/** Puts BeforeAfterSlider's after image (a drawable or a url) over the before image as a clip the slider reveals. */
class LoadImageOpacityTask(
    private val imageView: ImageView,
    private val seekBar: SeekBar,
    private val context: Context,
    private val slider: BeforeAfterSlider,
    private val onLoaded: () -> Any?,
) {
    fun execute(source: Any?) {
        when (source) {
            is Drawable -> show(source)
            is String -> Glide.with(context).load(source).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = show(resource)
                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
        }
    }

    private fun show(drawable: Drawable) {
        val clip = ClipDrawable(drawable, Gravity.START, ClipDrawable.HORIZONTAL)
        imageView.setImageDrawable(clip)
        // ClipDrawable levels run from 0 to 10000, so a bar at 30 of 100 gives 30 * 10000 / 100 =
        // 3000 and shows the leftmost 30 percent. coerceAtLeast(1) keeps a max of 0 from dividing
        // by zero.
        clip.level = seekBar.progress * 10000 / seekBar.max.coerceAtLeast(1)
        // Setting a listener replaces any earlier one on the bar, so a later show call takes the
        // bar over from the previous clip.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                clip.level = progress * 10000 / bar.max.coerceAtLeast(1)
            }
            override fun onStartTrackingTouch(bar: SeekBar) = Unit
            override fun onStopTrackingTouch(bar: SeekBar) = Unit
        })
        // Called only once the clip and listener are in place; its return value is ignored.
        onLoaded()
    }
}
