package layouts

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.gardevex.funswap.R

/**
 * View binding of ins_fragment_trial1_month_new, the monthly trial paywall, built by FreeTrialMonthFragment
 * (the merged binding's form with tag 2). The views are read under the names its actions use too.
 */
class PaywallBinding(
    private val rootView: ConstraintLayout,
    @JvmField val headlineText: View,
    @JvmField val subheadlineText: View,
    @JvmField val closeLayout: View,
    @JvmField val dotsIndicator: View,
    @JvmField val purchaseLayout: View,
    @JvmField val priceText: View,
    @JvmField val privacyText: View,
    @JvmField val thenPriceText: View,
    @JvmField val termsText: View,
    @JvmField val viewPager: View,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    val headingText: TextView get() = headlineText as TextView
    val descriptionText: TextView get() = subheadlineText as TextView
    val crossBtnLayout: View get() = closeLayout
    val purchaseButtonText: TextView get() = rootView.findViewById(R.id.purchase_button_text)
}
