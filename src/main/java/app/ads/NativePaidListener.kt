/*
 * Receives paid-revenue callbacks from Google Mobile Ads for native ads and passes them to
 * EventTracker and Analytics. Each branch logs the same tracking event and converts micros to
 * currency units. It then reports to Analytics.logPaidEvent as AdMob "Native" when the amount is
 * above zero and a currency code is present. Branches 0 and 1 also write logs and read response
 * info from NativeAdCache.exitNativeAd and NativeAdCache.genericNativeAd. Branch 2 and any other
 * count only report.
 */
package app.ads

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.appsflyer.MediationNetwork
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import app.analytics.EventTracker
import app.ads.NativeAdPreloader as NativeAdCache

class NativePaidListener(
    private val context: Context,
    private val placement: String,
    val count: Int
) : OnPaidEventListener {
    /**
     * Takes count first and passes the arguments to the primary constructor in its order, so
     * either order builds the same listener.
     */
    constructor(count: Int, context: Context, placement: String) : this(context, placement, count)

    @SuppressLint("NewApi")
    override fun onPaidEvent(adValue: AdValue) {
        // A count below 0 or above 2 falls to else, which acts the same as branch 2.
        when (count) {
            0 -> {
                Log.i("AppFlyerListener", "AppFlyerListener in release native")
                EventTracker.logEvent(
                    context,
                    "app_flyer_on_paid_release"
                )
                // Example: valueMicros 1_200_000 gives 1.2 in the currency named by currencyCode.
                // Dividing as Double keeps fractions below one unit.
                val valueUSD = adValue.valueMicros.toDouble() / 1_000_000

                // Reads the cached exit native ad, not the ad this listener is attached to; if it
                // is null, both values are null.
                var responseInfo = NativeAdCache.exitNativeAd?.responseInfo

                var loadedAdapterResponseInfo = responseInfo?.mediationAdapterClassName

                Log.i(
                    "Apps_flyer_tag", "Inner-NativeHelper setOnPaidEventListener " + valueUSD
                )
                // Any failing condition skips the Analytics report, but the tracking event has
                // already been sent.
                if (valueUSD > 0 && adValue.currencyCode.isNotEmpty()
                    && context.applicationContext != null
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
            1 -> {
                Log.i("AppFlyerListener", "AppFlyerListener in release native")
                EventTracker.logEvent(
                    context,
                    "app_flyer_on_paid_release"
                )
                val valueUSD = adValue.valueMicros.toDouble() / 1_000_000

                // Same as branch 0, except the response info comes from
                // NativeAdCache.genericNativeAd.
                var responseInfo = NativeAdCache.genericNativeAd?.responseInfo

                var loadedAdapterResponseInfo = responseInfo?.mediationAdapterClassName

                Log.i(
                    "Apps_flyer_tag", "Inner-NativeHelper setOnPaidEventListener " + valueUSD
                )
                if (valueUSD > 0 && adValue.currencyCode.isNotEmpty()
                    && context.applicationContext != null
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
            2 -> {
                EventTracker.logEvent(
                    context,
                    "app_flyer_on_paid_release"
                )
                val valueUSD = adValue.valueMicros.toDouble() / 1_000_000

                if (valueUSD > 0 && adValue.currencyCode.isNotEmpty()
                    && context.applicationContext != null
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
                    context,
                    "app_flyer_on_paid_release"
                )
                val valueUSD = adValue.valueMicros.toDouble() / 1_000_000

                if (valueUSD > 0 && adValue.currencyCode.isNotEmpty()
                    && context.applicationContext != null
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
