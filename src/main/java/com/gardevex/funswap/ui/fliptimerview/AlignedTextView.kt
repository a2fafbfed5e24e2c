/*
 * Text view that skips TextView's own drawing and paints its text as one horizontally centred
 * line. The vertical placement comes from an alignment read from XML: 1 gives TOP, 2 gives BOTTOM,
 * and 0 or no value keeps TOP and logs an error.
 */
package com.gardevex.funswap.ui.fliptimerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import styleable.Styleables
import textalign.VerticalAlignment

class AlignedTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    private var alignment: VerticalAlignment = VerticalAlignment.TOP

    /**
     * Reused on every draw, first for the clip bounds and then for the text bounds.
     */
    private val textBounds: Rect = Rect()

    init {
        if (attrs != null) {

            val attributes = context.obtainStyledAttributes(attrs, Styleables.AlignedTextView, 0, 0)
            val vAlignment = attributes?.getInt(0, 0)
            if (vAlignment != null && vAlignment != 0) {
                setAlignment(vAlignment)
            } else {
                Log.e(
                    "AlignedTextView",
                    "You did not set an alignment for an AlignedTextView. Default is top alignment."
                )
            }

            invalidate()
            attributes?.recycle()
        }
    }

    private fun setAlignment(verticalAlignment: Int) {
        when (verticalAlignment) {
            2 -> this.alignment = VerticalAlignment.BOTTOM
            1 -> this.alignment = VerticalAlignment.TOP
        }
    }

    override fun onDraw(canvas: Canvas) {
        with(textBounds) {
            canvas.getClipBounds(this)
            val cHeight = height()
            paint.getTextBounds(text.toString(), 0, text.length, this)
            val textHeight = bottom
            // Shifting the bounds to the origin makes top 0 and bottom the text height. For
            // example, bounds with top -30 and bottom 8 become 0 and 38, so TOP gives 38 - 8 - 19
            // = 11.
            offset(-left, -top)
            paint.textAlign = Paint.Align.CENTER
            val yOffset = when (alignment) {
                VerticalAlignment.TOP -> bottom - textHeight.toFloat() - ((bottom - top) / 2)
                VerticalAlignment.BOTTOM -> cHeight + ((bottom - top) / 2).toFloat()
                else -> 0f
            }

            // Half the canvas width, which with CENTER alignment becomes the text's midpoint.
            val xOffset = (canvas.width / 2).toFloat()

            paint.color = currentTextColor
            canvas.drawText(text.toString(), xOffset, yOffset, paint)
        }
    }
}
