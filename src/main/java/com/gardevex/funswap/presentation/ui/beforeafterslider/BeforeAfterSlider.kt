/*
 * Compound view that inflates a before image, an after image and a SeekBar into itself, then sets
 * them up from styled attributes when it is constructed. Both after-image setters hand the image
 * to LoadImageOpacityTask, together with the slider, the context and this view. Callers reach the
 * slider and the before image through the public properties.
 */
package com.gardevex.funswap.presentation.ui.beforeafterslider

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import imaging.NoOpFunction0
import com.gardevex.funswap.R
import imaging.LoadImageOpacityTask
import res.Styleables

class BeforeAfterSlider(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    val beforeImage: ImageView
    private val afterImage: ImageView
    val slider: SeekBar
    var scaleType: Boolean = false

    var animator: ValueAnimator? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        val v: View = LayoutInflater.from(getContext()).inflate(R.layout.vx_before_after_slider, this)
        beforeImage = v.findViewById(R.id.beforeImage)
        afterImage = v.findViewById(R.id.afterImage)
        slider = v.findViewById(R.id.slideBar)

        // Each attribute is read by its position in Styleables.beforeAfterSlider, so these indices
        // must follow the order of that array.
        val ta = context.theme.obtainStyledAttributes(attrs, Styleables.beforeAfterSlider, 0, 0)

        try {
            // A missing drawable attribute reads as null; this leaves the default thumb and an
            // empty before image in place.
            val thumb = ta.getDrawable(6)
            val beforeSrc = ta.getDrawable(2)
            val afterSrc = ta.getDrawable(0)
            scaleType = ta.getBoolean(5, false)
            val duration = ta.getInt(3, 100)
            val pullDelay = ta.getInt(4, 2)
            val initAnimation = ta.getBoolean(1, true)

            setSliderThumb(thumb)
            beforeImage.setImageDrawable(beforeSrc)
            setAfterImage(afterSrc)
        } finally {
            ta.recycle()
        }
    }

    /**
     * Overload that takes a string source, passed unchanged to the loading task.
     */
    fun setAfterImage(imageUri: String) {
        LoadImageOpacityTask(afterImage, slider, context, this, NoOpFunction0(16)).execute(imageUri)
    }

    fun setAfterImage(afterImage: Drawable?) {
        LoadImageOpacityTask(this.afterImage, slider, context, this, NoOpFunction0(15)).execute(afterImage)
    }

    /**
     * A null thumb keeps whatever thumb the SeekBar already has.
     */
    private fun setSliderThumb(thumb: Drawable?) {
        if (thumb != null) {
            slider.thumb = thumb
        }
    }

    fun setSliderVisible(isVisible: Boolean) {
        // GONE also removes the slider from layout, so the images can take its space.
        slider.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * SeekBar clamps the value to its range, so out-of-range progress is not stored as given.
     */
    fun setProgress(progress: Int) {
        slider.progress = progress
    }

}
