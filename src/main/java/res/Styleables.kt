package res

import com.gardevex.funswap.R

/** The attribute arrays of the app's custom views, in the index order each view reads them. */
object Styleables {
    @JvmField val beforeAfterSlider: IntArray = R.styleable.beforeAfterSlider
    @JvmField val alignedTextView: IntArray = R.styleable.alignedTextView
}
