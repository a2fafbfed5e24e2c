/*
 * Receives paid-revenue callbacks from Google Mobile Ads for one native ad placement and passes
 * them on. Every callback logs a tracking event. Amounts above zero with a currency code also go
 * to Analytics.logPaidEvent, tagged as AdMob and "Native". The count given at construction picks
 * the branch: 0 also writes logs and reads the response info of NativeAdCache.homeNativeAd, while
 * any other value only reports.
 */
package app.ads

import android.annotation.SuppressLint
import android.util.Log
import com.appsflyer.MediationNetwork
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import app.analytics.EventTracker
import app.ads.NativeAdPreloader as NativeAdCache
import android.content.Context as ActivityContext

class NativeHelperPaidListener(
    private val helper: ActivityContext,
    private val placement: String,
    val count: Int
) : OnPaidEventListener {
    @SuppressLint("NewApi")
    override fun onPaidEvent(adValue: AdValue) {
        // count is fixed for each instance, so every callback on one listener takes the same
        // branch.
        when (count) {
            0 -> {
                Log.i("AppFlyerListener", "AppFlyerListener in release native")

                EventTracker.logEvent(
                    helper,
                    "app_flyer_on_paid_release"
                )
                // valueMicros is in millionths of the unit named by adValue.currencyCode, so 2_500
                // gives 0.0025.
                val valueUSD = adValue.valueMicros.toDouble() / 1_000_000

                var responseInfo = NativeAdCache.homeNativeAd?.responseInfo

                var loadedAdapterResponseInfo = responseInfo?.mediationAdapterClassName

                Log.i(
                    "Apps_flyer_tag", "Inner-NativeHelper setOnPaidEventListener " + valueUSD
                )
                // Zero revenue or an empty currency code skips the Analytics report, but the
                // tracking event above has already been logged.
                if (valueUSD > 0 && adValue.currencyCode.isNotEmpty()
                    && helper.applicationContext != null
                ) {
                    Analytics.logPaidEvent(
                        MediationNetwork.GOOGLE_ADMOB,
                        adValue.currencyCode,
                        valueUSD,
                        placement,
                        "Native"
                    )
                }
            }

            else -> {
                EventTracker.logEvent(
                    helper, "app_flyer_on_paid_release"
                )
                val valueUSD = adValue.valueMicros.toDouble() / 1_000_000
                if (valueUSD > 0 && adValue.currencyCode.isNotEmpty()
                    && helper.applicationContext != null
                ) {
                    Analytics.logPaidEvent(
                        MediationNetwork.GOOGLE_ADMOB,
                        adValue.currencyCode,
                        valueUSD,
                        placement,
                        "Native"
                    )
                }
            }

        }

    }
}
