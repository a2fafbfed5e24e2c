/*
 * Builds the extra map returned for each batch of new in-app purchases: one fixed entry plus the
 * batch size.
 */
package app.ads

import com.android.billingclient.api.Purchase
import com.appsflyer.api.PurchaseClient

class InAppPurchaseSource : PurchaseClient.InAppPurchaseEventDataSource {

    override fun onNewPurchases(purchaseEvents: List<Purchase>): Map<String, Any> {
        return mapOf<String, Any>("some key" to "some value", "another key" to purchaseEvents.size)
    }
}
