/*
 * Builds product-detail queries for the configured subscription and in-app ids and sends each one
 * to the billing client. Each query carries a listener that completes the matching deferred. A
 * deferred is completed directly when its id set is empty or the client is null, so the awaiting
 * caller is not left waiting on a request that was never sent.
 */
package app.billing2

import app.billing.BillingComponentFactory
import app.net.tls.AppLogger
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.funsol.iap.billing.model.ErrorType
import com.google.firebase.messaging.o_2
import kotlinx.coroutines.CompletableDeferred

/**
 * The two sections are independent, so a null client or empty id set in one does not stop the
 * other from querying.
 */
fun o_2.fetchProductDetails(
    subscriptionDeferred: CompletableDeferred<Unit>,
    inAppDeferred: CompletableDeferred<Unit>
) {

    // Query for SUBS products
    if (BillingState.subsIds.isNotEmpty()) {
        val subClient = BillingState.billingClient
        if (subClient == null) {
            AppLogger.log("Billing client null while fetching All Subscription Products")
            // The disconnect error is reported only when a client error was recorded, while a null
            // client without one is just logged.
            if(BillingState.clientError != null)
                BillingComponentFactory.logBillingError(ErrorType.SERVICE_DISCONNECTED)
            subscriptionDeferred.complete(Unit)
        } else {
            // One SUBS Product is built per id, so ids {a, b} give a two-entry list sent in a
            // single request.
            val subsProductList = mutableListOf<Product>()
            for (productId in BillingState.subsIds) {
                AppLogger.log("Subscription ProductId: $productId")
                val product = Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(ProductType.SUBS)
                    .build()
                subsProductList.add(product)
            }

            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(subsProductList)
                .build()

            // Making the subscription network request call
            subClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                ProductDetailsListener(subscriptionDeferred, 1)
            )
        }
    } else subscriptionDeferred.complete(Unit)

    // Query for InApp products

    if (BillingState.inAppIds.isNotEmpty()) {
        // The client is read again from BillingState rather than reusing the earlier value.
        val inAppClient = BillingState.billingClient
        if (inAppClient == null) {
            AppLogger.log("Billing client null while fetching All In-App Products")
            if(BillingState.clientError != null)
                BillingComponentFactory.logBillingError(ErrorType.SERVICE_DISCONNECTED)
            inAppDeferred.complete(Unit)
        } else {
            // This mirrors the subscription section with the INAPP type and listener kind 0, where
            // the subscription listener used kind 1.
            val inAppProductList = mutableListOf<Product>()
            for (productId in BillingState.inAppIds) {
                AppLogger.log("In-App Product Id: $productId")
                val product = Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(ProductType.INAPP)
                    .build()
                inAppProductList.add(product)
            }

            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(inAppProductList)
                .build()

            // Making the inapp network request call
            inAppClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                ProductDetailsListener(inAppDeferred, 0)
            )
        }
    } else inAppDeferred.complete(Unit)
}
