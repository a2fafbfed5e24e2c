package res

import com.gardevex.funswap.R

/** Attribute arrays of the app's custom views, as their code reads them. */
object Styleables {
    val beforeAfterSlider: IntArray = R.styleable.BeforeAfterSlider
}
