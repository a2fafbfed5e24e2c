package bindings

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.gardevex.funswap.R

/**
 * View binding of ins_fragment_trial15days_hallowen66, the Halloween trial paywall, built by
 * FreeTrialMonthHalloweenFragment (the merged binding's form with tag 2).
 */
class FreeTrialBinding(
    private val rootView: ConstraintLayout,
    @JvmField val closeLayout: View,
    @JvmField val purchaseLayout: View,
    @JvmField val priceText: View,
    @JvmField val privacyText: View,
    @JvmField val thenPriceText: View,
    @JvmField val termsText: View,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    // The purchase button's label and the close button under the names the screen's actions read.
    val actionTextView: TextView get() = rootView.findViewById(R.id.purchase_button_text)
    val crossBtnLayout: View get() = closeLayout
}
