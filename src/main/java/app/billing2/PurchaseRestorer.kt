/*
 * Restores owned purchases by asking the billing client for subscription and in-app purchases.
 * Each result goes to its own MultiCallback, and both callbacks share one counter and one
 * deferred. With no client it logs, reports a disconnect if a client error exists, and completes
 * the deferred at once so the caller continues.
 */
package app.billing2

import app.billing.BillingComponentFactory
import app.net.tls.AppLogger
import app.ui.MultiCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.funsol.iap.billing.model.ErrorType
import com.google.firebase.messaging.o_2
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.atomic.AtomicInteger

fun o_2.restorePurchases(
    restoredDeferred: CompletableDeferred<Unit>
) {
    val client = BillingState.billingClient
    if (client == null) {
        AppLogger.log("Billing client is null while fetching active purchases")
        if(BillingState.clientError != null)
            BillingComponentFactory.logBillingError(ErrorType.SERVICE_DISCONNECTED)
        restoredDeferred.complete(Unit)
    } else {

        // The counter is set to the number of queries issued below and is shared by both callbacks
        // together with the deferred.
        val pendingCount = AtomicInteger(2)

        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            MultiCallback(
                BillingClient.ProductType.SUBS, pendingCount,
                restoredDeferred,
                this
            )
        )

        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build(),
            MultiCallback(
                BillingClient.ProductType.INAPP, pendingCount,
                restoredDeferred,
                this
            )
        )
    }
}
