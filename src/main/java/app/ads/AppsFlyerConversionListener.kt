/*
 * Implements AppsFlyer's conversion listener by logging each callback's data map or error message
 * with Log.d under the tag "AppFlyer". None of the four callbacks changes app state.
 */
package app.ads

import android.util.Log
import com.appsflyer.AppsFlyerConversionListener as ConversionListener

/** AppsFlyer install-attribution listener given to AppsFlyerLib.init: it only logs what it hears. */
class AppsFlyerConversionListener : ConversionListener {
    override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
        Log.d("AppFlyer", "onConversionDataSuccess: $conversionData")
    }

    override fun onConversionDataFail(errorMessage: String) {
        Log.d("AppFlyer", "onConversionDataFail: $errorMessage")
    }

    override fun onAppOpenAttribution(attributionData: Map<String, String>) {
        Log.d("AppFlyer", "onAppOpenAttribution: $attributionData")
    }

    override fun onAttributionFailure(errorMessage: String) {
        Log.d("AppFlyer", "onAttributionFailure: $errorMessage")
    }
}
