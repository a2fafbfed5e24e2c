package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * View binding of fragment_premium_view_pager, the pager paywall, built by PremiumViewPagerFragment from its own
 * look-ups. The plan cards are read both as the yearly / weekly plans and as the buttons that pick them.
 */
class FragmentPremiumBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnContinue: TextView,
    @JvmField val discountText: TextView,
    @JvmField val crossBtnLayout: ConstraintLayout,
    @JvmField val dotsIndicator: DotsIndicator,
    @JvmField val contentLayout: ConstraintLayout,
    @JvmField val purchaseBtn: ConstraintLayout,
    @JvmField val planTitleTv: TextView,
    @JvmField val titleText: TextView,
    @JvmField val secondaryLinkText: TextView,
    @JvmField val subtitleText: TextView,
    @JvmField val tvRenew: TextView,
    @JvmField val viewPager: ViewPager2,
    @JvmField val viewWeekly: View,
    @JvmField val trialText: View,
    @JvmField val weeklyPlanLayout: ConstraintLayout,
    @JvmField val trialPriceText: TextView,
    @JvmField val weeklyCheckIv: ImageView,
    @JvmField val yearlyPlanLayout: ConstraintLayout,
    @JvmField val priceText: TextView,
    @JvmField val yearlyCheckIv: ImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    // The free-trial line shares the discount line; the plan cards are the buttons that pick their plan.
    val tvPremium: TextView get() = discountText
    val fabWeeklyMonthly: ConstraintLayout get() = yearlyPlanLayout
    val fabMonthlyPlan: ConstraintLayout get() = weeklyPlanLayout
}
