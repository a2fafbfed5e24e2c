package app.ads

import android.util.Log

/** The app's AppsFlyer attribution listener (SdkInitCoroutine): logs the conversion and attribution data. */
class AppsFlyerConversionListener : com.appsflyer.AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        Log.d("AppsFlyer", "onConversionDataSuccess: $conversionData")
    }

    override fun onConversionDataFail(errorMessage: String?) {
        Log.d("AppsFlyer", "onConversionDataFail: $errorMessage")
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        Log.d("AppsFlyer", "onAppOpenAttribution: $attributionData")
    }

    override fun onAttributionFailure(errorMessage: String?) {
        Log.d("AppsFlyer", "onAttributionFailure: $errorMessage")
    }
}
