/*
 * Binds the plans paywall: three plan cards A, B and C, each with icon, title and price. It also
 * holds three more price texts, a renew text, buy and continue texts, and the close controls over
 * two background images. bind finds each id with a local helper that throws a NullPointerException
 * naming the id it could not find, and both inflate overloads end in bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gardevex.funswap.R

/**
 * View binding of fragment_premium_plans, the plans paywall (PremiumFragment): weekly (A), lifetime (B) and
 * monthly (C) plans, buy, try limited and close. The screen's older code reads some views under older names.
 */
class PremiumPlansBinding(
    private val rootView: ConstraintLayout,
    @JvmField val backgroundImage: ImageView,
    @JvmField val overlayImage: ImageView,
    @JvmField val ivImage: ImageView,
    @JvmField val onlyAdsRemoved: ImageView,
    @JvmField val bgPlanA: ConstraintLayout,
    @JvmField val bgPlanB: ConstraintLayout,
    @JvmField val bgPlanC: ConstraintLayout,
    @JvmField val ivPlanIconA: ImageView,
    @JvmField val ivPlanIconB: ImageView,
    @JvmField val ivPlanIconC: ImageView,
    @JvmField val tvTitleA: TextView,
    @JvmField val tvTitleB: TextView,
    @JvmField val tvTitleC: TextView,
    @JvmField val tvPriceA: TextView,
    @JvmField val tvPriceB: TextView,
    @JvmField val tvPriceC: TextView,
    @JvmField val tvPriceD: TextView,
    @JvmField val tvPriceE: TextView,
    @JvmField val tvPriceF: TextView,
    @JvmField val tvRenew: TextView,
    @JvmField val btnBuy: TextView,
    @JvmField val tvContinue: TextView,
    @JvmField val crossBg: ImageFilterView,
    @JvmField val crossBtn: ImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    // The older names: the plan prices, and the buttons by the listener index they get (1 close, 2 weekly,
    // 3 monthly, 4 lifetime, 5 buy).
    val weeklyPrice: TextView get() = tvPriceA
    val lifeTimePrice: TextView get() = tvPriceB
    val monthlyPrice: TextView get() = tvPriceC
    /**
     * These getters are typed only as View, giving click and visibility access but not the
     * concrete class. The names do not follow the cards: ivWeekly is the close button,
     * monthlyButton card A, ivMonthly card B, btnUpgrade card C and lifetimeButton the buy text.
     */
    val ivWeekly: View get() = crossBtn
    val monthlyButton: View get() = bgPlanA
    val btnUpgrade: View get() = bgPlanC
    val ivMonthly: View get() = bgPlanB
    val lifetimeButton: View get() = btnBuy

    companion object {
        /**
         * Inflates with no parent, so LayoutInflater does not apply the layout root's layout
         * params.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PremiumPlansBinding = inflate(inflater, null, false)

        /**
         * With attachToParent true, LayoutInflater returns parent, and bind casts that view to
         * ConstraintLayout and searches under it.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PremiumPlansBinding =
            bind(inflater.inflate(R.layout.fragment_premium_plans, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): PremiumPlansBinding {
            // Lookups run in argument order below, so when several ids are absent, the first one
            // listed is the one named in the exception.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return PremiumPlansBinding(view as ConstraintLayout, find(R.id.backgroundImage), find(R.id.overlayImage),
                find(R.id.ivImage), find(R.id.onlyAdsRemoved), find(R.id.bgPlanA), find(R.id.bgPlanB), find(R.id.bgPlanC),
                find(R.id.ivPlanIconA), find(R.id.ivPlanIconB), find(R.id.ivPlanIconC), find(R.id.tvTitleA),
                find(R.id.tvTitleB), find(R.id.tvTitleC), find(R.id.tvPriceA), find(R.id.tvPriceB), find(R.id.tvPriceC),
                find(R.id.tvPriceD), find(R.id.tvPriceE), find(R.id.tvPriceF), find(R.id.tvRenew), find(R.id.btnBuy),
                find(R.id.tvContinue), find(R.id.crossBg), find(R.id.crossBtn))
        }
    }
}
