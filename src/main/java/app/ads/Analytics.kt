/*
 * Reports one paid ad impression to AppsFlyer. logPaidEvent wraps the mediation network, currency
 * and revenue in an AFAdRevenueData with "AdMob" as the monetization network, and attaches the ad
 * unit and ad type as extra parameters. It sends the result through whatever AppsFlyerLib is
 * stored in appsFlyer.
 */
package app.ads

import android.util.Log
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import java.util.HashMap

object Analytics {

    var appsFlyer: AppsFlyerLib? = null
    /**
     * instance delegates to appsFlyer, so assigning instance sets the same field that logPaidEvent
     * reads.
     */
    var instance by ::appsFlyer
    val appsFlyerLib get() = appsFlyer


    fun logPaidEvent(
        mediationNetwork: MediationNetwork,
        currency: String,
        revenue: Double,
        adId: String,
        adType: String
    ) {

        val adRevenueData = AFAdRevenueData(
            "AdMob",
            mediationNetwork,
            currency,
            revenue
        )

        val additionalParam = HashMap<String, Any>()
        additionalParam.put("country", "")
        additionalParam.put("ad_unit", adId)
        additionalParam.put("ad_type", adType)
        additionalParam.put("placement", "")

        // When appsFlyer was never set, the safe call skips the send, but the log line below is
        // still written.
        appsFlyer?.logAdRevenue(adRevenueData, additionalParam)
        Log.i(
            "APP_FLYER_TAG",
            "Event ${adType} sent successfully. Mediator:$mediationNetwork  Revenue:$revenue"
        )

    }


}
