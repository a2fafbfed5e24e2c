/*
 * Waits two seconds, then shows the fragment's renew text view; binding must still be non-null
 * when the delay ends.
 */
package app.ui.actions

import android.widget.TextView
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.PremiumViewPagerFragment
import kotlinx.coroutines.delay

@Suppress("MagicNumber")
suspend fun premiumRenewDelayCoroutine(f: PremiumViewPagerFragment) {
    delay(2000) // 2 seconds delay
    UiHelpers.show(f.binding!!.tvRenew as TextView)
}
