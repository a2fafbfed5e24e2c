/*
 * Handles clicks on the premium plan screen, with mode choosing the action. Modes 0 and 1 pick the
 * yearly or weekly plan by writing selectedPeriod and selectedPlanId on the fragment and swapping
 * the check icons and backgrounds. Mode 2 reads those fields to log a purchase event and start the
 * purchase, so a plan should be picked first. Mode 3 logs a trial press, and any other mode
 * retries through PremiumFragmentCallback when online.
 */
package app.ui.actions

import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.ads.InterstitialAdManager
import app.locale.AppConstants
import app.locale.UiHelpers
import app.ui.callbacks.SwitchCallback
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.PremiumFragment
import com.gardevex.funswap.presentation.ui.fragments.PremiumViewPagerFragment

class PremiumClickListener(private val fragment: PremiumViewPagerFragment, private val activity: FragmentActivity, private val mode: Int) : View.OnClickListener {

    /**
     * Builds the same listener with the activity and fragment arguments given in swapped order.
     */
    constructor(activity: FragmentActivity, fragment: PremiumViewPagerFragment, mode: Int) : this(fragment, activity, mode)

    override fun onClick(view: View) {
        val b = fragment
        val context = activity
        when (mode) {
            // The chosen plan's layout gets bg_buy_plan and the other gets bg_plan_selected; both
            // modes set the title to the same lifetime_plan string.
            0 -> { b.selectedPeriod = "yearly"; b.selectedPlanId = AppConstants.yearlyPlanId; b.binding!!.yearlyCheckIv.setImageDrawable(context.getDrawable(R.drawable.ic_selected)); b.binding!!.weeklyCheckIv.setImageDrawable(context.getDrawable(R.drawable.ic_unselected)); (b.binding!!.yearlyPlanLayout as ConstraintLayout).setBackgroundResource(R.drawable.bg_buy_plan); (b.binding!!.weeklyPlanLayout as ConstraintLayout).setBackgroundResource(R.drawable.bg_plan_selected); b.binding!!.planTitleTv.text = b.getString(R.string.lifetime_plan) }
            1 -> { b.selectedPeriod = "weekly"; b.selectedPlanId = AppConstants.weeklyPlanId; b.binding!!.weeklyCheckIv.setImageDrawable(context.getDrawable(R.drawable.ic_selected)); b.binding!!.yearlyCheckIv.setImageDrawable(context.getDrawable(R.drawable.ic_unselected)); (b.binding!!.weeklyPlanLayout as ConstraintLayout).setBackgroundResource(R.drawable.bg_buy_plan); (b.binding!!.yearlyPlanLayout as ConstraintLayout).setBackgroundResource(R.drawable.bg_plan_selected); b.binding!!.planTitleTv.text = b.getString(R.string.lifetime_plan) }
            // The event name is buy_ plus the period plus a screen suffix; for example, yearly
            // from settings gives buy_yearly_prem_settings. Both swap screens share one suffix,
            // and any other tag uses _prem_splash. The event is logged before the network check,
            // and nothing launches if selectedPlanId is null.
            2 -> { when (PremiumFragment.screenTag) { "home" -> (context as MainActivity).logSessionEvent("buy_" + b.selectedPeriod + "_prem_home"); "swap_result_screen" -> (context as MainActivity).logSessionEvent("buy_" + b.selectedPeriod + "_prem_swapping_screen"); "settings" -> (context as MainActivity).logSessionEvent("buy_" + b.selectedPeriod + "_prem_settings"); "swapping_screen" -> (context as MainActivity).logSessionEvent("buy_" + b.selectedPeriod + "_prem_swapping_screen"); else -> (context as MainActivity).logSessionEvent("buy_" + b.selectedPeriod + "_prem_splash") }; if (InterstitialAdManager.isNetworkConnected(context)) { b.selectedPlanId?.let { UiHelpers.invokeSafely(SwitchCallback(b, context, it, 7)) } } else Toast.makeText(context, b.getString(R.string.connectInternet), Toast.LENGTH_SHORT).show() }
            3 -> { (context as MainActivity).logSessionEvent("try_limited_pressed"); b.handleProAccess() }
            else -> { if (MainActivity.isNetworkAvailable(context as MainActivity)) UiHelpers.invokeSafely(PremiumFragmentCallback(b, 2)) else Toast.makeText(context, b.getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show() }
        }
    }
}
