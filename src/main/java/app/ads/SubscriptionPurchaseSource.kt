/*
 * Returns the same fixed one-entry map for every batch of new subscription purchases, whatever the
 * list holds.
 */
package app.ads

import com.android.billingclient.api.Purchase
import com.appsflyer.api.PurchaseClient

class SubscriptionPurchaseSource : PurchaseClient.SubscriptionPurchaseEventDataSource {
    override fun onNewPurchases(p0: List<Purchase>): Map<String, Any> {
        return mapOf("some key" to "some value")
    }

}
