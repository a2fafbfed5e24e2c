/*
 * Suspends 100 ms, then navigates to the premium pager and reapplies the locale if needed. It
 * shows a start-premium toast only when hosted by MainActivity.
 */
package app.ui.actions

import android.widget.Toast
import app.ui2.DialogHostFragment
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthHalloweenFragment
import kotlinx.coroutines.delay

@Suppress("MagicNumber")
suspend fun freeTrialDelayedCoroutine(f: FreeTrialMonthHalloweenFragment) {
    // Cancelling the calling coroutine during this delay skips the navigation and the toast.
    delay(100)
    DialogHostFragment.navigateTo(f, null, R.id.premiumViewPagerFragment, 4)
    f.applyLocaleIfNeeded()
    // Show toast after navigation is triggered
    (f.activity as? MainActivity)?.let {
        Toast.makeText(
            it,
            f.getString(R.string.start_your_premium_journey_today),
            Toast.LENGTH_SHORT
        ).show()
    }
}
