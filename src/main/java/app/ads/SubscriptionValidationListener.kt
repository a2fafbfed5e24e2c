/*
 * Logs the AppsFlyer purchase connector's validation results for subscriptions, with each key
 * logged as a subscription ID. A successful entry logs its subscription purchase and a failed
 * entry logs its failure data. A failed request logs its result and any stack trace.
 */
package app.ads

import android.util.Log
import com.appsflyer.api.PurchaseClient
import com.appsflyer.internal.models.SubscriptionValidationResult

class SubscriptionValidationListener : PurchaseClient.SubscriptionPurchaseValidationResultListener {
    override fun onResponse(p0: Any?) {
        // The map is cast without checking its key or value types, so a non-Map p0 throws here,
        // while a null map or null entries produce no output.
        @Suppress("UNCHECKED_CAST")
        val validationDataMap = p0 as Map<String, SubscriptionValidationResult?>?
        if (validationDataMap != null) {
            for ((key, value) in validationDataMap) {
                if (value != null) {
                    if (value.success) {
                        Log.d("AppFlyer", "[PurchaseConnector]: Subscription with ID $key was validated successfully")
                        Log.d("AppFlyer", value.subscriptionPurchase.toString())
                    } else {
                        Log.d("AppFlyer", "[PurchaseConnector]: Subscription with ID $key wasn't validated successfully")
                        Log.d("AppFlyer", value.failureData.toString())
                    }
                }
            }
        }
    }

    override fun onFailure(result: String, error: Throwable?) {
        Log.d("AppFlyer", "[PurchaseConnector]: Validation fail: $result")
        error?.printStackTrace()
    }

}
