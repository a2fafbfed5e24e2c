/*
 * TextView that draws its own text instead of calling super.onDraw, centred horizontally and
 * placed vertically by a TOP or BOTTOM alignment read from styled attributes. One Rect is reused:
 * first for the canvas clip height, then for the text bounds.
 */
package com.gardevex.funswap.presentation.ui.fliptimerview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import res.Styleables

/**
 * The context is force-unwrapped, so constructing with a null context throws.
 */
class AlignedTextView(context: Context?, attrs: AttributeSet?) : AppCompatTextView(context!!, attrs, 0) {

    private var alignment = Alignment.TOP
    private val textBounds: Rect = Rect()

    enum class Alignment {
        TOP, BOTTOM
    }

    init {
        attrs?.let { attr ->
            val array: TypedArray? = context!!.obtainStyledAttributes(attr, Styleables.alignedTextView, 0, 0)
            val alignmentValue = array?.getInt(0, 0)
            // 0 is the default for a missing attribute, so TOP stays; 1 gives TOP, 2 gives BOTTOM,
            // and other values are ignored.
            alignmentValue?.takeIf { it != 0 }?.let { setAlignment(it) }
            invalidate()
            array?.recycle()
        }
    }

    private fun setAlignment(value: Int) {
        when (value) {
            1 -> alignment = Alignment.TOP
            2 -> alignment = Alignment.BOTTOM
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.getClipBounds(textBounds)
        // Read before getTextBounds overwrites the same Rect.
        val viewHeight = textBounds.height()
        paint.getTextBounds(text.toString(), 0, text.length, textBounds)
        val originalY = textBounds.bottom
        // Moves the bounds to the origin, so bottom becomes the text height; originalY keeps the
        // descent below the baseline.
        textBounds.offset(-textBounds.left, -textBounds.top)

        paint.textAlign = Paint.Align.CENTER

        // Example: if the bounds were top -20 and bottom 5, height is 25 and half is 12 (integer
        // division). TOP gives 25-5-12 = 8; BOTTOM with a view height of 100 gives 112.
        val textY: Float = when (alignment) {
            Alignment.TOP -> (textBounds.bottom - originalY).toFloat() - (textBounds.bottom - textBounds.top) / 2
            Alignment.BOTTOM -> viewHeight.toFloat() + (textBounds.bottom - textBounds.top) / 2
        }
        // With Align.CENTER, x is the middle of the text, so half the canvas width centres it.
        val textX = canvas.width / 2

        // Set by hand because the text is drawn straight through the paint.
        paint.color = currentTextColor
        canvas.drawText(text.toString(), textX.toFloat(), textY, paint)
    }

}
