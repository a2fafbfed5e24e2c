/*
 * Shows a before image under an after image with a SeekBar between them, all configured from XML
 * attributes read once in the constructor. The after image goes to SliderImageTask together with
 * the SeekBar, whether it arrives as a drawable or as a string. When auto start is on, a repeating
 * ValueAnimator drives the slider through SliderAnimationListener and the user cannot drag it. The
 * attach and detach callbacks stop that animator and start it again.
 */
package com.gardevex.funswap.ui.beforeafterslider

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.ironsource.mediationsdk.B_2
import com.gardevex.funswap.R
import listeners.SliderAnimationListener
import slider.SliderContract
import slider.SliderImageTask
import styleable.Styleables

class BeforeAfterSlider(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs),
    SliderContract {

    /**
     * Filled from attribute index 5, and false when the attribute is absent.
     */
    var scaleType = false
    private val afterImage: ImageView
    private val seekBar: SeekBar
    /**
     * Non-null only when the auto start attribute was true, and the window callbacks use it to
     * pause and resume the motion.
     */
    private var animator: ValueAnimator? = null

    companion object {

        const val DEFAULT_FLAG = 0
    }

    init {
        val inflater = LayoutInflater.from(getContext())
        val rootView: View = inflater.inflate(
            R.layout.view_before_after_slider,
            this
        )
        val beforeImage: ImageView = rootView.findViewById(R.id.beforeImage)
        afterImage = rootView.findViewById<ImageView>(R.id.afterImage)
        seekBar = rootView.findViewById<View>(R.id.seekBar) as SeekBar
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            Styleables.BeforeAfterSlider, 0, 0
        )
        try {
            val sliderThumb =
                attributes.getDrawable(6)
            val beforeImageDrawable =
                attributes.getDrawable(2)
            val afterImageDrawable =
                attributes.getDrawable(0)
            scaleType =
                attributes.getBoolean(5, false)
            attributes.getInt(3, 100)
            attributes.getInt(4, 2)
            // Defaults to true, so a slider with no such attribute animates itself.
            val startAutomatically =
                attributes.getBoolean(1, true)
            setSliderThumb(sliderThumb)
            beforeImage.setImageDrawable(beforeImageDrawable)
            setAfterImage(afterImageDrawable)
            if (startAutomatically) {
                // Disabled so that touch drags don't compete with the animator's updates.
                seekBar.isEnabled = false
                // The keyframes run from 1000 up to 9000 and back to 1000 over 5000 ms, reaching
                // 9000 at the 2500 ms mark, then repeat forever.
                val animator = ValueAnimator.ofInt(1000, 9000, 1000)
                animator.duration = 5000
                animator.repeatCount = ValueAnimator.INFINITE
                animator.addUpdateListener(SliderAnimationListener(this, 4))
                animator.start()
                this.animator = animator
            }
        } finally {
            // Recycled in finally so that the TypedArray is returned even if a getter throws.
            attributes.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On the first attach the animator is already running from init, so this does nothing.
        // After a detach has cancelled it, isStarted is false and it starts again from 1000.
        animator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * A null drawable keeps the thumb defined by the inflated layout.
     */
    private fun setSliderThumb(sliderThumb: Drawable?) {
        if (sliderThumb != null) {
            seekBar.thumb = sliderThumb
        }
    }

    override fun setSeekBarVisible(seekbarVisible: Boolean) {
        seekBar.visibility = if (seekbarVisible) VISIBLE else GONE
    }

    fun setAfterImage(imageUri: String) {
        SliderImageTask(afterImage, seekBar, context, this, B_2(6)).execute(imageUri)
    }

    fun setProgress(progress: Int) {
        seekBar.progress = progress
    }

    fun setAfterImage(afterImageDrawable: Drawable?) {
        SliderImageTask(afterImage, seekBar, context, this, B_2(6)).execute(afterImageDrawable)
    }
}
