/*
 * After a 100 ms pause, moves the premium screen to the plan screen, runs the country check and
 * shows a short toast about the referral discount.
 */
package app.ui.actions

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.Premium50Fragment
import kotlinx.coroutines.delay
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ShowPremiumDelayedToast(
    private val premiumFragment: Premium50Fragment,
    private val activity: FragmentActivity
) {

    /** Starts [show] in the fragment's lifecycle scope (how the Java callers run it). */
    fun launch() = premiumFragment.lifecycleScope.launch { show() }

    /**
     * When started through launch, the pause is cancelled with the fragment's lifecycle, so none
     * of the later steps run.
     */
    suspend fun show() {
        delay(100L)
        premiumFragment.navigateTo(R.id.premium50Fragment, R.id.planFragment)
        premiumFragment.checkCountry()
        val msg = premiumFragment.getString(R.string.apply_referral_code_to_get_50_off_upon_registering_for_the_weekly_subscription)
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }
}
