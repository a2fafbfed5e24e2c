package imaging

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar

/**
 * Puts BeforeAfterSlider's after image (a drawable or a file path) into [image], shown from the start edge up to the
 * [seekBar]'s position, and follows the seek bar; [onLoaded] runs once the image is in place.
 */
class LoadImageOpacityTask(
    private val image: ImageView,
    private val seekBar: SeekBar,
    private val context: Context,
    private val slider: View,
    private val onLoaded: () -> Unit
) {
    fun execute(source: Any?) {
        val drawable = source as? Drawable ?: (source as? String)?.let { Drawable.createFromPath(it) } ?: return
        val clip = ClipDrawable(drawable, Gravity.START, ClipDrawable.HORIZONTAL)
        image.setImageDrawable(clip)
        clip.level = seekBar.progress
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                clip.level = progress
            }
            override fun onStartTrackingTouch(bar: SeekBar) = Unit
            override fun onStopTrackingTouch(bar: SeekBar) = Unit
        })
        onLoaded()
    }
}
