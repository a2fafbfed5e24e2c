/*
 * Converts a banner's paid event into a currency amount and logs it as AdMob banner revenue,
 * skipping empty events.
 */
package revenue

import app.ads.Analytics
import app.config.AdConfig2
import com.appsflyer.MediationNetwork
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/** MainActivity's banner paid-event listener (kind 19): reports the ad revenue to AppsFlyer. */
class PaidEventHandler(private val activity: MainActivity, private val kind: Int) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        // valueMicros counts millionths of the currency unit, so 2500 micros gives 0.0025.
        val valueUSD = adValue.valueMicros.toDouble() / 1_000_000
        // Zero-value events and ones with an empty currency code are dropped.
        if (valueUSD > 0 && adValue.currencyCode.isNotEmpty()) {
            Analytics.logPaidEvent(MediationNetwork.GOOGLE_ADMOB, adValue.currencyCode, valueUSD, AdConfig2.bannerAdUnitId, "Banner")
        }
    }
}
