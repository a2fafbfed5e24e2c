/*
 * Holds the miss-offer sheet's root and five child views as fields. It offers no inflate or bind,
 * so the code that builds it supplies every view.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of dialog_premium30_offer, the 30 % offer's miss-offer sheet, built by Premium30ClickListener. */
class DialogPremium30OfferBinding(
    private val rootView: ConstraintLayout,
    @JvmField val secondaryText: TextView,
    @JvmField val continueButton: TextView,
    @JvmField val actionLayout: ConstraintLayout,
    @JvmField val offerImage: ImageView,
    @JvmField val offerLayout: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
