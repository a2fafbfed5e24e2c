package ads.nativead

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.gardevex.funswap.R

/**
 * The merged view binding of two paywalls, built by each screen from its own look-ups; [kind] says whose views
 * it holds: 1 = fragment_free_trial (FreeTrialFragment), 5 = fragment_premium30 (Premium30Fragment). Each view is
 * read under the name its screen uses.
 */
class LayoutBinding(
    private val rootView: ConstraintLayout,
    private val view1: View,
    private val view2: View,
    private val view3: View,
    private val view4: View,
    private val view5: View,
    private val view6: View,
    private val view7: View,
    private val view8: View,
    private val view9: View,
    private val view10: View,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    // Kind 1, the free-trial screen.
    val startTrialButton: View get() = view1
    val closeButton: View get() = view2
    val mainLayout: View get() = view3
    val scrollView: View get() = view4
    val descriptionText: View get() = view5
    val priceText: View get() = view6
    val privacyPolicyText: View get() = view7
    val commitmentText: View get() = view8
    val termsText: View get() = view9
    val skipText: View get() = view10
    val tvTryLimited: View get() = view10
    val crossBtnLayout: View get() = view2
    val contentLayout: NestedScrollView get() = view4 as NestedScrollView
    val tvButton: TextView get() = rootView.findViewById(R.id.tvButton)

    // Kind 5, the 30 % offer screen.
    val continueBtn: View get() = view1
    val planBtn: View get() = view2
    val ivBgpic: View get() = view3
    val ivIcon: View get() = view4
    val rootLayout: View get() = view5
    val tvPriceInfo: View get() = view6
    val tvSecondary: View get() = view7
    val spacerView: View get() = view8
    val tvOfferPrice: View get() = view9
    val tvOriginalPrice: View get() = view10
    val offerImage: ImageView get() = view3 as ImageView
    val offerView: View get() = view8
}
