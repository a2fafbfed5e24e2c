/*
 * Holds the views of a countdown paywall layout as fields set by the constructor. It has no
 * inflate or bind of its own, so whoever builds it must pass every view, and getRoot returns the
 * root it was given. The @JvmField fields reach Java callers as plain public fields rather than
 * getters.
 */
package layouts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.asp.fliptimerviewlibrary.CountDownClock

/** View binding of fragment_premium50, the 50 % offer paywall with the flip countdown, built by Premium50Fragment. */
class ChooseTemplateBinding(
    private val rootView: ConstraintLayout,
    @JvmField val continueBtn: ConstraintLayout,
    @JvmField val planBtn: ConstraintLayout,
    @JvmField val gradient: View,
    @JvmField val ivIcon: ImageView,
    @JvmField val ivHalloweenTxt: ImageView,
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val tvPriceInfo: TextView,
    @JvmField val tvSecondary: TextView,
    @JvmField val countDownClock: CountDownClock,
    @JvmField val tvTitle: TextView,
    @JvmField val tvDesc: TextView,
    @JvmField val tvOfferPrice: TextView,
    @JvmField val secondaryView: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
